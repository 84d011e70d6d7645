// Stand-in for the lolodev PermissionsWrapper library (not served here): checks runtime permissions and asks the user for the missing ones.
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {
    private final Context context;
    private final String[] permissions;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        callBack = builder.callBack;
    }

    /** All granted: onGrant() at once. Otherwise the user is asked for the missing ones. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callBack != null) {
                callBack.onGrant();
            }
            return;
        }
        RequestActivity.pending = callBack;
        context.startActivity(new Intent(context, RequestActivity.class)
                .putExtra(RequestActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0])));
    }

    /**
     * Asks the user for the permissions in an activity of its own (declared in the app's manifest),
     * so the answer comes back whatever the calling screen does with its own results.
     */
    public static class RequestActivity extends Activity {
        static final String EXTRA_PERMISSIONS = "permissions";
        static OnRequestPermissionsCallBack pending;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            finish();
            OnRequestPermissionsCallBack callBack = pending;
            pending = null;
            if (callBack == null) {
                return;
            }
            // An empty answer means the request was cancelled.
            String denied = grantResults.length == 0 ? getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)[0] : null;
            for (int i = 0; i < grantResults.length && denied == null; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                }
            }
            if (denied == null) {
                callBack.onGrant();
            } else {
                callBack.onDenied(denied);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private String[] permissions = new String[0];
        private OnRequestPermissionsCallBack callBack;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        // This stand-in asks directly: the rationale text and the go-to-settings offer are accepted, not shown.

        public Builder addPermissionRationale(String rationale) {
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
