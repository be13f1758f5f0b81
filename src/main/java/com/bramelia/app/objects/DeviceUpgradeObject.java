/*
 * Pairs the current device with a list of upgrade candidates, which Gson binds from the JSON keys
 * currentDevice and upgradeDevices.
 */
package com.bramelia.app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
public class DeviceUpgradeObject{

	@SerializedName("currentDevice")
	private CurrentDevice currentDevice;

	@SerializedName("upgradeDevices")
	private List<UpgradeDevicesItem> upgradeDevices;

	public DeviceUpgradeObject() {
	}

	public CurrentDevice getCurrentDevice() {
		return currentDevice;
	}

	public List<UpgradeDevicesItem> getUpgradeDevices() {
		return upgradeDevices;
	}

	public void setCurrentDevice(CurrentDevice currentDevice) {
		this.currentDevice = currentDevice;
	}

	public void setUpgradeDevices(List<UpgradeDevicesItem> upgradeDevices) {
		this.upgradeDevices = upgradeDevices;
	}
}
