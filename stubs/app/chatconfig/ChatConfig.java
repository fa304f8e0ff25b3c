// Stand-in for the online customer-service chat SDK's configuration (chat service, not served by any registry).
package app.chatconfig;

public class ChatConfig {
    private boolean enableHistory = true;
    private boolean enabled = true;

    public void setEnableHistory(boolean enableHistory) {
        this.enableHistory = enableHistory;
    }

    public boolean isEnableHistory() {
        return enableHistory;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
