/*
 * A plain holder for one network device's address, hardware address, name, label and a resolved
 * flag, filled through setters and read through getters.
 */
package device;

/** A device found on the local network. */
public class DeviceInfo {
    private String ipAddress;
    private String macAddress;
    private String deviceName;
    private String label;
    private boolean resolved;

    public String getName() {
        return deviceName;
    }

    public String getIp() {
        return ipAddress;
    }

    public String getMac() {
        return macAddress;
    }

    /**
     * The type is the label set through setLabel; no separate type value is kept.
     */
    public String getType() {
        return label;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Defaults to false until set.
     */
    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }
}
