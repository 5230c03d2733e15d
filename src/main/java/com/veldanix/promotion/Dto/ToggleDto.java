/*
 * One toggle entry: its description text and default boolean value.
 */
package com.veldanix.promotion.Dto;

public class ToggleDto {
	public String Description;
	public boolean DefaultValue;
}
