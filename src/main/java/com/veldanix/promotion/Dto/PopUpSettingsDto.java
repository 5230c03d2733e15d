/*
 * Gson data classes for the consent texts: a PopUpStrings block with header, description, action
 * text, extra texts and clickable links.
 */
package com.veldanix.promotion.Dto;

import java.util.List;

/**
 * The texts of the GdprActivity consent screen.
 */
public class PopUpSettingsDto {
	public PopUpStrings PopUpStrings;

	public static class PopUpStrings {
		public String Header;
		public String Description;
		public List<ExtraText> ExtraTexts;
		public String ActionText;
		public List<ClickableLinkDto> ClickableLinks;
	}

	/**
	 * One extra text entry; the built-in default policy gives one without a Header, which Gson
	 * leaves null.
	 */
	public static class ExtraText {
		public String Header;
		public String Text;
	}
}
