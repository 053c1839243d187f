/*
 * Routes calls from several callback interfaces through one class, and the integer type picks
 * which branch each method runs. d(enabled) toggles flags or starts reporting and scheduling work.
 * Its type 25 branch hands new instances of types 18, 19 and 20 to com.facebook.internal.q_2.a, so
 * a later d call on them reaches those branches. j builds objects from a container, a forwards an
 * event to one of five listener methods, then completes a task with null, and parseFromJson reads
 * JSON objects into models. onPurchasesUpdated maps a billing response code to a status name, then
 * reports purchases, acknowledges them or reports an error to the listeners.
 */
package app.billing.sync

import B4.F_2
import B4.I0_2
import B4.I_2
import B4.Q_2
import B4.U_2
import B4.b0_2
import I2.v_2
import K0.q_2
import K0.r_2
import K0.s_2
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import callback.PurchaseAcknowledgeListener
import com.android.billingclient.api.Purchase
import com.example.libiap.model.ProductModel
import com.facebook.A_2
import com.facebook.J_2
import com.facebook.appevents.m_2
import com.facebook.internal.E_2
import com.facebook.internal.n_2
import com.facebook.internal.o_2
import com.facebook.y_2
import com.facebook.z_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.collections.w_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One callback class for several unrelated hooks; [type] selects the behaviour.
class ClientConnection(@JvmField val type: Int) : p3.f_2, t4.d_2, r_2, n_2, SuccessContinuation<Any?, Any?> {

    /**
     * Casts report to I0_2, so a null or other argument makes the cast throw, converts it with
     * C4.a_2.a.v and returns the UTF-8 bytes of that string.
     */
    override fun apply(report: Any?): Any {
        F4.a_2.b.javaClass
        val bytes = C4.a_2.a.v(report as I0_2).toByteArray(Charset.forName("UTF-8"))
        return bytes
    }

    /**
     * Each branch returns right after its work. Types 18, 19 and 20 do nothing when enabled is
     * false, type 16 writes its flag either way, and the other types change state only when
     * enabled is true.
     */
    override fun d(enabled: Boolean) {
        when (this.type) {
            16 -> {
                // Both arms store the enabled value into B2.e_2.f, but only while U2.a_2.b(B2.e_2)
                // returns false; a Throwable from the write goes to U2.a_2.a instead of
                // propagating.
                if (enabled) {
                    val manager = B2.e_2.a
                    if (!U2.a_2.b(B2.e_2::class.java)) {
                        try {
                            B2.e_2.f.set(true)
                        } catch (e: Throwable) {
                            U2.a_2.a(B2.e_2::class.java, e)
                        }
                    }
                } else {
                    val manager = B2.e_2.a
                    if (!U2.a_2.b(B2.e_2::class.java)) {
                        try {
                            B2.e_2.f.set(false)
                        } catch (e: Throwable) {
                            U2.a_2.a(B2.e_2::class.java, e)
                        }
                    }
                }
                return
            }

            18 -> {
                if (!enabled) {
                    return
                }
                // Holding T2.a_2.b makes the null check of T2.a_2.c and the handler swap one step,
                // so two concurrent enables install only one handler; a second call just logs a
                // warning.
                synchronized(T2.a_2.b) {
                    val sdk = com.facebook.q_2.a
                    if (J_2.c()) {
                        a4.e_2.m()
                    }
                    if (T2.a_2.c != null) {
                        Log.w("T2.a", "Already enabled!")
                    } else {
                        // The handler in place is passed to the new T2.a_2 before that object
                        // becomes the default, so the new handler is given whatever was installed
                        // earlier.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        T2.a_2.c = T2.a_2(previousHandler)
                        Thread.setDefaultUncaughtExceptionHandler(T2.a_2.c)
                    }
                }
                // This block runs only when com.facebook.internal.q_2.b returns true for
                // CrashShield, and U2.a_2.b is set to true at its end even when nothing was
                // uploaded.
                if (com.facebook.internal.q_2.b(o_2.CrashShield)) {
                    v_2.a = true
                    if (J_2.c() && !E_2.B()) {
                        val reportDir = b4.a_2.s()
                        // A null directory or a null result from listFiles both give an empty
                        // array, so no requests are built and no batch is sent.
                        val files: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(E4.b_2(4)) ?: arrayOf()
                        }
                        val requests = ArrayList<y_2>()
                        for (file in files) {
                            val instrumentData = K2.e_2.m(file)
                            // Only files whose parsed data returns true from a() become requests:
                            // a POST to the instruments path with the data's string form under
                            // crash_shield and R2.a_2(data, 0) attached.
                            if (instrumentData.a()) {
                                val json = JSONObject()
                                // A JSONException from put skips only that file; requests for the
                                // other files are still built.
                                try {
                                    json.put("crash_shield", instrumentData.toString())
                                    val tag = y_2.j
                                    val graphPath = String.format("%s/instruments", com.facebook.q_2.b())
                                    requests.add(RequestFactory.newPostRequest(null, graphPath, json, R2.a_2(instrumentData, 0)))
                                } catch (e: JSONException) {
                                }
                            }
                        }
                        // All requests go out as one A_2 batch, passed first to g_2.i and then run
                        // by z_2 on the executor from com.facebook.q_2.c(); an empty list sends
                        // nothing.
                        if (!requests.isEmpty()) {
                            val batch = A_2(requests)
                            val tag = y_2.j
                            com.facebook.internal.g_2.i(batch)
                            z_2(batch).executeOnExecutor(com.facebook.q_2.c())
                        }
                    }
                    U2.a_2.b = true
                }
                com.facebook.internal.q_2.b(o_2.ThreadCheck)
                return
            }

            19 -> {
                if (!enabled) {
                    return
                }
                val sdk = com.facebook.q_2.a
                if (J_2.c() && !E_2.B()) {
                    val reportDir = b4.a_2.s()
                    val files: Array<File> = if (reportDir == null) {
                        arrayOf()
                    } else {
                        reportDir.listFiles(E4.b_2(5)) ?: arrayOf()
                    }
                    // Each file becomes a V2.a_2 with a set to the file name. When b4.a_2.I
                    // returns JSON for that name, c gets its timestamp (0 when absent) and b its
                    // error_message; otherwise b and c stay as the constructor left them.
                    val reports = ArrayList<V2.a_2>()
                    for (file in files) {
                        val report = V2.a_2()
                        val name = file.name
                        report.a = name
                        val json = b4.a_2.I(name)
                        if (json != null) {
                            report.c = json.optLong("timestamp", 0L)
                            report.b = json.optString("error_message", null)
                        }
                        // Only reports with both b and c set are kept. Once JSON was read, optLong
                        // always gives c a value, so a report kept from read JSON is one whose
                        // JSON carries an error_message.
                        if (report.b != null && report.c != null) {
                            reports.add(report)
                        }
                    }
                    // w_2.k receives the whole list with E4.a_2(5) before the first 1000 entries
                    // are taken below.
                    w_2.k(reports, E4.a_2(5))
                    // At most 1000 reports are sent at once
                    val array = JSONArray()
                    // Example: with 1500 kept reports, entries 0 to 999 go into the array and the
                    // other 500 are left out; with 3 reports, all 3 go in.
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    // The array is passed under the key error_reports, while R2.a_2 gets the full
                    // reports list, including any entries past the first 1000.
                    b4.a_2.K("error_reports", array, R2.a_2(reports, 1))
                }
                return
            }

            20 -> {
                if (!enabled) {
                    return
                }
                val started = S2.c_2.a
                val monitorClass = S2.c_2::class.java
                // Locking on the S2.c_2 class and using getAndSet(true) means only the first
                // enabled call goes on to schedule work; later calls find the flag already true
                // and skip it.
                synchronized(monitorClass) {
                    if (!U2.a_2.b(monitorClass)) {
                        try {
                            if (!S2.c_2.a.getAndSet(true)) {
                                val sdk = com.facebook.q_2.a
                                if (J_2.c()) {
                                    S2.c_2.a()
                                }
                                val interval = S2.a_2.a
                                if (!U2.a_2.b(S2.a_2::class.java)) {
                                    try {
                                        // S2.a_2.d runs on S2.a_2.b with no initial delay and then
                                        // 500 ms after each run ends, since scheduleWithFixedDelay
                                        // counts the delay from the end of one run to the start of
                                        // the next.
                                        S2.a_2.b.scheduleWithFixedDelay(S2.a_2.d, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        U2.a_2.a(S2.a_2::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // A Throwable from the start steps or the scheduling goes to U2.a_2.a;
                            // the flag stays true because getAndSet already ran.
                            U2.a_2.a(monitorClass, e)
                        }
                    }
                }
                return
            }

            25 -> {
                val sdk = com.facebook.q_2.a
                if (enabled && J_2.c()) {
                    // Passes new instances of types 18, 19 and 20 to com.facebook.internal.q_2.a,
                    // paired with CrashReport, ErrorReport and AnrReport, so calling d on each one
                    // runs its matching branch above.
                    com.facebook.internal.q_2.a(ClientConnection(18), o_2.CrashReport)
                    com.facebook.internal.q_2.a(ClientConnection(19), o_2.ErrorReport)
                    com.facebook.internal.q_2.a(ClientConnection(20), o_2.AnrReport)
                }
                return
            }

            26 -> {
                val sdk = com.facebook.q_2.a
                if (enabled && !U2.a_2.b(m_2::class.java)) {
                    try {
                        // Adds a new com.facebook.appevents.l_2 to v_2.e and then calls v_2.d().
                        // Nothing runs when U2.a_2.b(m_2) is true, and failures go to U2.a_2.a.
                        val callback = com.facebook.appevents.l_2()
                        val manager = com.facebook.internal.v_2.a
                        com.facebook.internal.v_2.e.add(callback)
                        com.facebook.internal.v_2.d()
                    } catch (e: Throwable) {
                        U2.a_2.a(m_2::class.java, e)
                    }
                }
                return
            }

            27 -> {
                // Types 27, 28 and the fallback only ever set their flag (q_2.l, q_2.m and q_2.n)
                // to true; a false argument leaves it unchanged.
                if (enabled) {
                    com.facebook.q_2.l = true
                } else {
                    val sdk = com.facebook.q_2.a
                }
                return
            }

            28 -> {
                if (enabled) {
                    com.facebook.q_2.m = true
                } else {
                    val sdk = com.facebook.q_2.a
                }
                return
            }

            else -> {
                if (enabled) {
                    com.facebook.q_2.n = true
                } else {
                    val sdk = com.facebook.q_2.a
                }
                return
            }
        }
    }


    /**
     * Picks a factory by type. Types 8, 9 and 10 call TransportRegistrar c, b and a, type 21 calls
     * FirebaseInstallationsRegistrar.a, and any other type builds an a5.b_2 from the container.
     */
    override fun j(container: E4.d_2): Any {
        when (this.type) {
            8 -> {
                return TransportRegistrar.c(container);
            }

            9 -> {
                return TransportRegistrar.b(container);
            }

            10 -> {
                return TransportRegistrar.a(container);
            }

            21 -> {
                return FirebaseInstallationsRegistrar.a(container);
            }

            else -> {
                // The value that container.i returns for t4.r_2.a(a5.a_2 class) is fetched first
                // and passed to a5.b_2 together with the shared a5.c_2.
                val libraryVersions = container.i(t4.r_2.a(a5.a_2::class.java))
                // a5.c_2.c is read once without the lock and again inside it, so a thread that
                // loses the race uses the a5.c_2(0) the winner stored instead of making another.
                var registrar = a5.c_2.c
                if (registrar == null) {
                    synchronized(a5.c_2::class.java) {
                        registrar = a5.c_2.c
                        if (registrar == null) {
                            registrar = a5.c_2(0)
                            a5.c_2.c = registrar
                        }
                    }
                }
                return a5.b_2(libraryVersions, registrar)
            }
        }
    }

    /**
     * Forwards to one listener method by type: 11 calls a(event), 12 calls e(event), 13 calls
     * f(event), 14 calls b() and any other type calls c(); the last two do not pass the event.
     */
    override fun a(listener: q_2, event: s_2) {
        when (this.type) {
            11 -> {
                listener.a(event);
                return;
            }

            12 -> {
                listener.e(event);
                return;
            }

            13 -> {
                listener.f(event);
                return;
            }

            14 -> {
                listener.b();
                return;
            }

            else -> {
                listener.c();
                return;
            }
        }
    }

    /**
     * Both branches only cast the result, to c5.g_2 for type 23 and to c5.j otherwise, so a null
     * or mismatched result throws. Both return a task already completed with null.
     */
    override fun then(result: Any?): Task<Any?> {
        when (this.type) {
            23 -> {
                val settings = result as c5.g_2
                return Tasks.forResult(null)
            }

            else -> {
                val value = result as c5.j
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Reports one purchases update to every listener in listeners. Response code 0 with a non-null
     * list handles each purchase; any other code, or a null list, sends onError with the mapped
     * status to each listener.
     */
    fun onPurchasesUpdated(billingResult: A1.j, list: List<Purchase>?) {
        var status: String = ""
        // Code 0 and any unlisted code leave status empty, so code 0 with a null list sends
        // onError with an empty string; code 7, for example, sends Item_Already_Owned.
        when (billingResult.a) {
            -3 -> status = "Service_Timeout"
            -2 -> status = "Feature_Not_Supported"
            -1 -> status = "Service_Disconnected"
            1 -> status = "User_Canceled"
            2 -> status = "Service_Unavailable"
            3 -> status = "Billing_Unavailable"
            4 -> status = "Item_Unavailable"
            5 -> status = "Developer_Error"
            6 -> status = "Error"
            7 -> status = "Item_Already_Owned"
            8 -> status = "Item_Not_Owned"
        }
        val purchaseListeners = listeners
        if (billingResult.a == 0 && list != null) {
            for (purchase in list) {
                // A purchase counts as acknowledged when its JSON field acknowledged is true or
                // absent. It is then matched to the first product whose productId appears in
                // purchase.a(); with no match, no listener hears of it.
                if (purchase.c.optBoolean("acknowledged", true)) {
                    val product: ProductModel? = productModels.find { purchase.a().contains(it.productId) }
                    if (product != null) {
                        for (listener in purchaseListeners) {
                            listener.onPurchased(product)
                        }
                    }
                } else {
                    // Handle un acknowledged purchase
                    val acknowledgeParams = A1.a_2().apply {
                        // The token comes from token, falling back to purchaseToken; if neither
                        // key exists, optString returns an empty string, not null.
                        a = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
                    }
                    val billingClient = client
                    // With no client set, an unacknowledged purchase is neither acknowledged nor
                    // reported to listeners in this call.
                    if (billingClient != null) {
                        val purchaseToken = acknowledgeParams.a
                            ?: throw IllegalArgumentException("Purchase token must be set")
                        val params = A1.b_2(0)
                        params.b = purchaseToken
                        // Sends the acknowledgement through the client with a type 29
                        // PurchaseAcknowledgeListener that holds the purchase. This method does
                        // not wait for the outcome, and listeners get no onPurchased for this
                        // purchase here.
                        billingClient.a(params, PurchaseAcknowledgeListener(purchase, 29))
                    }
                }
            }
        } else {
            for (listener in purchaseListeners) {
                listener.onError(status)
            }
        }
    }

                /**
                 * Reads one JSON object into a model chosen by type: 1 to 5 each build their own
                 * model, and any other type hands the reader to C4.a_2.a. Keys may come in any
                 * order and unknown keys are skipped, so on success the reader ends just past the
                 * object.
                 */
                @Throws(IOException::class)
                fun parseFromJson(reader: JsonReader): Any? {
                    return when (type) {
                        1 -> {
                            var arch: String? = null
                            var libraryName: String? = null
                            var buildId: String? = null
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "arch" -> arch = reader.nextString()?: throw NullPointerException("Null arch")
                                    "libraryName" -> libraryName = reader.nextString()?: throw NullPointerException("Null libraryName")
                                    "buildId" -> buildId = reader.nextString()?: throw NullPointerException("Null buildId")
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            // Each missing name is appended with a leading space, so an object
                            // that holds only arch fails with "Missing required properties:
                            // libraryName buildId".
                            var missing = ""
                            if (arch == null) missing += " arch"
                            if (libraryName == null) missing += " libraryName"
                            if (buildId == null) missing += " buildId"
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            F_2(arch,libraryName,buildId)
                        }
                        2 -> {
                            var filename: String? = null
                            var contents: ByteArray? = null
                            reader.beginObject()
                            while (reader.hasNext()) {
                                // contents is Base64 text decoded with flag 2, Android's NO_WRAP;
                                // malformed Base64 makes decode throw IllegalArgumentException
                                // before the required-property check is reached.
                                when (reader.nextName()) {
                                    "filename" -> filename = reader.nextString()?: throw NullPointerException("Null filename")
                                    "contents" -> contents = Base64.decode(reader.nextString(),2)
                                        ?: throw NullPointerException("Null contents")
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            var missing = ""
                            if (filename == null) missing += " filename"
                            if (contents == null) missing += " contents"
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            I_2(filename, contents)
                        }

                        3 -> {
                            var builder = com.google.firebase.messaging.s_2()
                            reader.beginObject()
                            // Only the nested rolloutVariant object is checked for required keys
                            // here; the outer keys are stored on the builder as found, and the
                            // result of builder.h() is returned.
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "rolloutVariant" -> {
                                        var rolloutId: String? = null
                                        var variantId: String? = null
                                        reader.beginObject()
                                        while (reader.hasNext()) {
                                            when (reader.nextName()) {
                                                "rolloutId" -> rolloutId =
                                                    reader.nextString()?: throw NullPointerException("Null rolloutId")

                                                "variantId" -> variantId =
                                                    reader.nextString()?: throw NullPointerException("Null variantId")

                                                else -> reader.skipValue()
                                            }
                                        }
                                        reader.endObject()
                                        var missing = ""
                                        if (rolloutId == null) missing += " rolloutId"
                                        if (variantId == null) missing += " variantId"
                                        if (missing.isNotEmpty()) {
                                            throw IllegalStateException("Missing required properties:$missing")
                                        }
                                        builder.b = b0_2(rolloutId, variantId)
                                    }

                                    "parameterKey" -> builder.a = reader.nextString()?: throw NullPointerException("Null parameterKey")

                                    "parameterValue" -> builder.c = reader.nextString()
                                        ?: throw NullPointerException("Null parameterValue")

                                    "templateVersion" -> builder.d = reader.nextLong()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            builder.h()
                        }
                        5 -> {
                            var name: String? = null
                            var baseAddress: Long? = null
                            var size: Long? = null
                            var uuid: String? = null
                            // uuid is optional. When present it is Base64-decoded and turned into
                            // a String with charset I0_2.a; baseAddress, size and name are
                            // required, so an object without uuid still gives a Q_2 with a null
                            // uuid.
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "baseAddress" -> baseAddress = reader.nextLong()
                                    "size" -> size = reader.nextLong()
                                    "name" -> name = reader.nextString()?: throw NullPointerException("Null name")
                                    "uuid" -> uuid = String(Base64.decode(reader.nextString(),2),I0_2.a)
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            var missing = ""
                            if (baseAddress == null) missing += " baseAddress"
                            if (size == null) missing += " size"
                            if (name == null) missing += " name"
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            Q_2(baseAddress, size, name, uuid)
                        }
                        4 -> {
                            var name: String? = null
                            var frames: List<Any?>? = null
                            var importance: Int? = null
                            reader.beginObject()
                            // frames are read by C4.a_2.d with a new type 6 instance; type 6 has
                            // no branch here, so its parseFromJson falls back to C4.a_2.a.
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "frames" -> frames = C4.a_2.d(reader,ClientConnection(6))?: throw NullPointerException("Null frames")
                                    "importance" -> importance = reader.nextInt()
                                    "name" -> name = reader.nextString()?: throw NullPointerException("Null name")
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            var missing = ""
                            if (name == null) missing += " name"
                            if (importance == null) missing += " importance"
                            if (frames == null) missing += " frames"
                            if (missing.isNotEmpty()) {
                                throw IllegalStateException("Missing required properties:$missing")
                            }
                            U_2(name, importance, frames)
                        }
                        else -> C4.a_2.a(reader)
                    }
                }
            }
