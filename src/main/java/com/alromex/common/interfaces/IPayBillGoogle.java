/*
 * Declares purchase calls for subscription, permanent and consumable items by SKU, request code
 * and developer payload; subscriptions also take an item type.
 */
package com.alromex.common.interfaces;

/**
 * google pay billing used
 */
public interface IPayBillGoogle {
	public void paySubscriptionMerchandise(String sku, String developerPayload,int requestCode,String itemType);
	public void payPermanentMerchandise(String sku, int requestCode, String developerPayload);
	public void payConsumeMerchandise(String sku, int requestCode, String developerPayload);
}
