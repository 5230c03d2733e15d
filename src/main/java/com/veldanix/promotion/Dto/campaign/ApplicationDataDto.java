/*
 * One campaign entry's fields, all kept as strings, including Repeat.
 */
package com.veldanix.promotion.Dto.campaign;

public class ApplicationDataDto {
	public String Id, Bundle, Image, Video, HeaderImage, LogoImage, PlayImage, Repeat, AdName;
}
