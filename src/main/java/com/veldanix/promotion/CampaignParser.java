/*
 * Turns a JSON string into a Campaign with Gson: the top-level object maps to CampaignDto, and
 * each entry of its CampaignData list becomes one App added in order.
 */
package com.veldanix.promotion;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldanix.promotion.Dto.campaign.ApplicationDataDto;
import com.veldanix.promotion.Dto.campaign.CampaignDto;

public class CampaignParser {

	private static Gson gson = new GsonBuilder().create();

    String content;

	public CampaignParser(String content) {
		this.content = content;
	}

	/**
	 * Returns null instead of throwing when the content is malformed or empty, CampaignData is
	 * missing, or Repeat isn't a number; the stack trace is printed and any partly built campaign
	 * is dropped.
	 */
	public Campaign parseJson()    {
		Campaign campaign = null;
		try
		{
			if(gson == null)
				gson = new GsonBuilder().create();

			CampaignDto dto = gson.fromJson(content, CampaignDto.class);

			if(dto == null)
				throw new Exception("Bad format of JSON");

			campaign = new Campaign();
			for (ApplicationDataDto data: dto.CampaignData)
			{
				// Bundle fills both name and package name, and every app gets the fixed video size
				// of width 608 and height 1080.
				Campaign.App app = campaign.new App(data.Id, data.Bundle, data.Bundle, data.Image, data.Video, data.HeaderImage, data.LogoImage, data.PlayImage, 608, 1080);
				// Repeat arrives as a string: "3" gives a limit of 3, while null or "3x" throws
				// NumberFormatException.
				app.setDisplayLimit(Integer.parseInt(data.Repeat));
				app.setCampaignName(data.AdName);
				campaign.addApp(app);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			campaign = null;
		}
		return campaign;
	}
}
