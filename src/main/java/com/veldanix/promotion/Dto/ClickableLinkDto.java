/*
 * Holds one link and its header text, listed in the pop-up's ClickableLinks.
 */
package com.veldanix.promotion.Dto;

public class ClickableLinkDto {
	public String Link;
	public String Header;
}
