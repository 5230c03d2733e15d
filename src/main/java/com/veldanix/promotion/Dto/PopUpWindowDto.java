package com.veldanix.promotion.Dto;

import java.util.List;

/**
 * The consent policy: the pop-up's texts and toggles, plus the GdprActivity texts it inherits.
 */
public class PopUpWindowDto extends PopUpSettingsDto {
	public String Header;
	public String Description;
	public String ActionText;
	public List<ClickableLinkDto> ClickableLinks;
	public List<ToggleDto> ToggleDto;
	public boolean IsFirstPopUpAvailable;
}
