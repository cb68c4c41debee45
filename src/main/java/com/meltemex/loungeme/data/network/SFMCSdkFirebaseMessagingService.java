package com.meltemex.loungeme.data.network;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;

public class SFMCSdkFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MessagingService";

    /**
     * Called when the FCM server deletes pending messages.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * Called if the FCM registration token is updated.
     * @param token The new token.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        SFMCSdk.requestSdk(sdk ->
                sdk.mp( (pushModuleInterface) ->
                        pushModuleInterface.getPushMessageManager().setPushToken(token)));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only Marketing Cloud pushes are handed to the SDK
        if (PushMessageManager.isMarketingCloudPush(message)) {
            SFMCSdk.requestSdk(sdk ->
                    sdk.mp((pushModuleInterface -> pushModuleInterface.getPushMessageManager().handleMessage(message))));
        }
        super.onMessageReceived(message);
    }

}
