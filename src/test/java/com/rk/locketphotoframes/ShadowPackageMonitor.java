package com.rk.locketphotoframes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadow for the host: Robolectric 4.18.1 on SDK 35 cannot register a PackageMonitor, which
 * ShareActionProvider.setShareIntent does, so FilesScreen could not start. Registering does nothing here.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

    /**
     * Both overloads are emptied, so whichever one is called does nothing.
     */
    @Implementation
    protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
    }

    @Implementation
    protected void register(Context context, UserHandle user, Handler handler) {
    }

    /**
     * Nothing was registered, so there is nothing to undo.
     */
    @Implementation
    protected void unregister() {
    }
}
