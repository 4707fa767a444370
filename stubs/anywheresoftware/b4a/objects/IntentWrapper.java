// Stand-in for the B4A runtime (not served by any registry): an intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
