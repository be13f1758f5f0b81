/*
 * Holds three strings that Gson fills from the JSON keys method, providerId and providerName, with
 * getters and setters that only read and write them.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class ProvidersItem{

	@SerializedName("method")
	private String method;

	@SerializedName("providerId")
	private String providerId;

	@SerializedName("providerName")
	private String providerName;

	public String getMethod(){
		return method;
	}

	public String getProviderId(){
		return providerId;
	}

	public String getProviderName(){
		return providerName;
	}

	public void setMethod(String method){
		this.method = method;
	}

	public void setProviderId(String providerId){
		this.providerId = providerId;
	}

	public void setProviderName(String providerName){
		this.providerName = providerName;
	}

}
