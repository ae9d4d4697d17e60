package status

import com.netflix.mediaclient.android.app.Status

/** A status that may carry an error. */
interface ErrorNotice : Status
