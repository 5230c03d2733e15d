/*
 * Holds the callback type and the NativeData object whose fields are written out as the event
 * JSON.
 */
package com.veldanix.promotion.Unity3d;

/**
 * Receives a promotion event (impression "2", click "3") as the JSON of its NativeData.
 */
public interface EventResultCallback {
	void OnResult(String json);

	class NativeData {
		/**
		 * Package-private with no getters; Gson reads them by reflection, so renaming a field
		 * renames its JSON key.
		 */
		String EventType, DeviceId, BundleId, PromotedBundleId, MediaUrl, Date, StoreId, Placement, CampaignName;

		public NativeData(String eventType, String deviceId, String bundleId, String promotedBundleId, String mediaUrl,
				String date, String storeId, String placement, String campaignName) {
			EventType = eventType;
			DeviceId = deviceId;
			BundleId = bundleId;
			PromotedBundleId = promotedBundleId;
			MediaUrl = mediaUrl;
			Date = date;
			StoreId = storeId;
			Placement = placement;
			CampaignName = campaignName;
		}
	}
}
