package activityresult

import android.content.Intent

/** An activity's result: its code and the data it returned, if any. */
class ActivityResultHolder(val code: Int, val data: Intent?)
