// Stand-in for the online customer-service chat SDK (chat service, not served by any registry).
// No chat service here: start() tells the user that online service is not available.
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.chatconfig.ChatConfig;

public class ChatSdk {
    private final String appId;
    private final String userId;
    private final String userName;
    private final ChatConfig config;

    private ChatSdk(ChatSdkBuilder builder) {
        this.appId = builder.appId;
        this.userId = builder.userId;
        this.userName = builder.userName;
        this.config = builder.config;
    }

    public void start(Activity activity) {
        Toast.makeText(activity, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleResult(requestCode, resultCode, data);
    }

    public static class ChatSdkBuilder {
        private String appId;
        private String userId;
        private String userName;
        private ChatConfig config;

        public ChatSdkBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ChatSdkBuilder setAccessId(String accessId) {
            this.appId = accessId;
            return this;
        }

        public ChatSdkBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ChatSdkBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public ChatSdkBuilder setConfig(ChatConfig config) {
            this.config = config;
            return this;
        }

        public ChatSdk build() {
            return new ChatSdk(this);
        }
    }
}
