// Stand-in for the GeYan one-click-login SDK (sign-in service, not served by any registry): result of a call.
package com.g.bratanix;

public class GYResponse {
    private final String gyuid;
    private final boolean success;
    private final int code;
    private final String msg;

    public GYResponse(String gyuid, boolean success, int code, String msg) {
        this.gyuid = gyuid;
        this.success = success;
        this.code = code;
        this.msg = msg;
    }

    public String getGyuid() {
        return gyuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "GYResponse{gyuid=" + gyuid + ", success=" + success + ", code=" + code + ", msg=" + msg + "}";
    }
}
