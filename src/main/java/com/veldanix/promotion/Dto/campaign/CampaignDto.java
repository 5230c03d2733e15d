/*
 * Gson shape of a campaign list: an array of application entries.
 */
package com.veldanix.promotion.Dto.campaign;

public class CampaignDto {
	public ApplicationDataDto[] CampaignData;
}
