// Stand-in for the China Telecom one-click-login SDK (sign-in service, not served by any registry): request timeouts.
package cn.com.chinatelecom.account.api;

public class CtSetting {
    private int connTimeout;
    private int readTimeout;
    private int totalTimeout;

    public void setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setTotalTimeout(int totalTimeout) {
        this.totalTimeout = totalTimeout;
    }
}
