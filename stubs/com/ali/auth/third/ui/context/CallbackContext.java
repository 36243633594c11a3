// Stand-in for the Alibaba/Taobao login SDK (com.ali.auth.third.ui.context), which no registry serves. The stand-in
// login answers at once, so there is no activity result to handle.
package com.ali.auth.third.ui.context;

import android.app.Activity;
import android.content.Intent;

public class CallbackContext {

    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
