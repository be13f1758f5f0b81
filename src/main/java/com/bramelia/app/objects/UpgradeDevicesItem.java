/*
 * Receives one device entry from JSON through Gson. It maps the keys modelCode, name, params and
 * additionalParams onto fields that plain getters and setters read and replace.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

public class UpgradeDevicesItem {
	/**
	 * A key absent from the JSON leaves its field null.
	 */
	@SerializedName("additionalParams")
	private AdditionalParams additionalParams;
	@SerializedName("modelCode")
	private String modelCode;
	@SerializedName("name")
	private String name;
	@SerializedName("params")
	private Params params;

	public AdditionalParams getAdditionalParams() {
		return this.additionalParams;
	}

	public String getModelCode() {
		return this.modelCode;
	}

	public String getName() {
		return this.name;
	}

	public Params getParams() {
		return this.params;
	}

	public void setAdditionalParams(AdditionalParams additionalParams) {
		this.additionalParams = additionalParams;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParams(Params params) {
		this.params = params;
	}
}
