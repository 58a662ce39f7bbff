/*
 * A mutable data holder for one scanned network: its name, encryption, signal level and two flags
 * for an open network and a saved one. The no-argument constructor and paired getters and setters
 * are what a reflection-based JSON mapper needs.
 */
package entity;

/** A Wi-Fi network of the scan list; stored as JSON while the app connects to it. */
public class WifiItem {
    private String name;
    private String encryption;
    /**
     * The signal level is kept as text, not as a number.
     */
    private String level;
    private boolean open;
    private boolean saved;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
