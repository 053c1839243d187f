/*
 * Starts a purchase for one cached product and hands the store's buy intent to an activity.
 * launchBillingFlow looks the product up in productDetailsList, builds a single
 * ProductDetailsParams with its offer token, checks product type and package name, and fills a
 * BillingFlowParams. It then checks the shared client: readiness first, then each required
 * feature, and every failure logs an event and reports a result instead of throwing. On success it
 * packs a Bundle of extras, runs a task through client.executeAsync, and blocks up to 5000 ms for
 * the reply. client must be set and productDetailsList filled before any launch; findProductModel
 * reads productModels.
 */
package app.billing.sync

import app.core.BillingEventFactory
import app.core.BillingResponses
import app.core.BillingClient
import app.core.ProductDetailsParams
import app.core.ResultState
import app.core.BillingFlowParams
import app.core.ProductDetails
import app.core.PurchaseHistoryTask
import app.core.BuyIntentTask

import flow.MutableStateFlow

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.ProxyBillingActivity
import com.example.libiap.model.ProductModel
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzan
import com.google.android.gms.internal.play_billing.zzb

import params.ProductParamsBuilder

import util.HashCombiner
import translation.CloseAction
import state.ConnectionState

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * As an object, every field below is a single process-wide instance, so every caller shares the
 * same client, cached product lists and queues.
 */
object BillingFlow {
    /**
     * Must be assigned before launchBillingFlow is called; while it is null, the launch builds its
     * params and then returns without logging or reporting anything.
     */
    var client: BillingClient? = null
    var handler: Handler? = null
    var clientState: ClientConnection? = null

    var initialized = false
    val pendingRequests = ArrayList<Any>()

    /**
     * Read by findProductModel in insertion order; callers fill it.
     */
    val productModels = ArrayList<ProductModel>()
    /**
     * launchBillingFlow finds the product to buy here by productId; an id with no entry makes the
     * launch do nothing at all.
     */
    val productDetailsList = ArrayList<ProductDetails>()

    /**
     * Starts at ConnectionState.NONE.
     */
    val stateFlow = MutableStateFlow(ConnectionState.NONE)
    val purchaseQueue = ArrayList<Any>()
    val taskExecutor: CloseAction = CloseAction(7)
    /**
     * Runs synchronously from validation to activity start. The wait on the task's Future can
     * block the calling thread for up to 5000 ms. Argument errors (a subscription with no offer
     * token, mixed types or packages) throw IllegalArgumentException. Client-side problems (no
     * listener, not ready, missing feature, bad or late response) are only logged through
     * client.logEvent and, apart from the missing-listener case, passed to client.reportResult. A
     * purchase is started only when the response code is 0.
     */
    fun launchBillingFlow(activity: FragmentActivity, productId: String) {
        // find returns the first entry whose productId matches, so with duplicate ids the earliest
        // cached entry is bought.
        val productDetails = productDetailsList.find { productId == it.productId }
        if (productDetails != null) {
            val productDetailsParams = ProductParamsBuilder(1, false).setProductDetails(productDetails)
            // A one-time product takes the offer token of its single purchase offer when it has
            // one. For a subscription this token is replaced a few lines below.
            productDetails.oneTimePurchaseOfferDetails?.let { oneTimePurchaseOfferDetails ->
                productDetailsParams.setOfferToken(oneTimePurchaseOfferDetails.offerToken)
            }
            // Subscriptions always use the first subscription offer. For example, with offers [A,
            // B] the purchase uses A's token. A null offer list or a null first token becomes "",
            // which throws.
            if (productDetails.productType == "subs") {
                val offerToken = productDetails.subscriptionOfferDetails?.let {
                    it[0]?.offerToken
                } ?: ""
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                productDetailsParams.setOfferToken(offerToken)
            }
            // paramsList holds the single entry built above; the checks that follow run over every
            // entry, comparing each with entry 0.
            val requestedParams =
                listOf(productDetailsParams.build())
            val paramsList: ArrayList<*> =
                ArrayList<Any?>(requestedParams)
            if (paramsList.isEmpty()) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }

            // Make sure all product details objects are with the same product type.
            for (index in paramsList.indices) {
                // A null entry throws at once rather than failing later on a property access.
                val params = paramsList[index] as ProductDetailsParams?
                    ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                if (index != 0) {
                    // Each entry after the first must share entry 0's productType, unless it is
                    // play_pass_subs. For example, [inapp, subs] throws, while [subs,
                    // play_pass_subs] passes.
                    if ((params.productDetails.productType != (paramsList[0] as ProductDetailsParams?)!!.productDetails.productType && params.productDetails.productType != "play_pass_subs")) {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // optString returns "" when the JSON has no packageName key, so products without one
            // all compare equal here.
            val packageName = (paramsList[0] as ProductDetailsParams?)!!.productDetails
                .json.optString("packageName")
            // Entry 0 is compared with itself as well. A package mismatch is allowed when either
            // entry 0 or the current entry is play_pass_subs.
            val iterator: Iterator<*> = paramsList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as ProductDetailsParams?
                if (packageName != item!!.productDetails.json
                        .optString("packageName") && !((paramsList[0] as ProductDetailsParams?)!!.productDetails
                        .productType == "play_pass_subs" || item.productDetails.productType == "play_pass_subs")
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
            val internalBuilder = BillingFlowParams()
            // True only when the first product's JSON carries a non-empty packageName. Because
            // this flag is set, the extra-params feature check below requires client support.
            internalBuilder.packageNamePresent =
                !paramsList.isEmpty() && !(paramsList[0] as ProductDetailsParams?)!!.productDetails
                    .json.optString("packageName").isEmpty()
            internalBuilder.accountId = null
            internalBuilder.profileId = null

            val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldPurchase && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }

            // Every subscription-update field is null or 0 here, so the prorationMode,
            // oldSkuPurchaseToken and originalExternalTransactionId extras are all skipped later.
            val updateParams = ResultState(0.toByte(), 0)
            updateParams.oldPurchaseToken = null
            updateParams.prorationMode = 0
            updateParams.externalTransactionId = null
            internalBuilder.subscriptionUpdateParams = updateParams
            // An empty skuList leaves arrayList empty below. That routes the extras through the
            // product-details branch and keeps the multi-item check from firing.
            internalBuilder.skuList = ArrayList<Any?>()
            internalBuilder.isOfferPersonalizedByDeveloper = false

            // The same list is stored on internalBuilder and used directly for the feature check,
            // the extras loop and the choice of billingType.
            val productParams = zzai.zzj(paramsList)
            internalBuilder.productParamsList = productParams
            // Everything above this line runs even without a client; a null client only stops the
            // launch here, with nothing logged or reported.
            val billingClient = client ?: return
            // Without a purchase listener the event is logged but reportResult is not called,
            // unlike every later failure path.
            if (billingClient.purchaseReceiver?.listener == null) {
                billingClient.logEvent(
                    BillingEventFactory.create(
                    12,
                    2,
                    BillingResponses.listenerMissing
                ))
                return
            }
            // Every failure below follows the same pattern: log BillingEventFactory.create(code,
            // 2, result), then call reportResult with the same result. The first argument differs
            // per path.
            if (!billingClient.isReady) {
                val billingResult = BillingResponses.genericError
                billingClient.logEvent(
                    BillingEventFactory.create(
                    2,
                    2,
                    billingResult
                ))
                billingClient.reportResult(billingResult)
            } else {
                // A copy of skuList. Its size drives the multi-item check, and its emptiness picks
                // which extras branch runs.
                val arrayList = ArrayList<Any?>()

                arrayList.addAll(internalBuilder.skuList)
                HashCombiner.add(zzan.zza(arrayList, null))
                // This ProductDetailsParams gives the productId and productType passed to the
                // task, and the JSON read later for skuPackageName.
                val productDetailsParams =
                    zzan.zza(internalBuilder.productParamsList, null) as ProductDetailsParams
                val productDetails = productDetailsParams.productDetails
                val productId = productDetails.productId
                val productType = productDetails.productType
                // The feature checks run in a fixed order: subscriptions, extra params,
                // multi-item, product details. Only the first one that fails is reported.
                if (productType == "subs" && !billingClient.subscriptionsSupported) {
                    zzb.zzk(
                        "BillingClient",
                        "Current client doesn't support subscriptions."
                    )
                    val billingResult =
                        BillingResponses.subscriptionsUnsupported
                    billingClient.logEvent(
                        BillingEventFactory.create(
                        9,
                        2,
                        billingResult
                    ))
                    billingClient.reportResult(billingResult)
                } else
                    if ((internalBuilder.accountId != null || internalBuilder.profileId != null ||
                                internalBuilder.subscriptionUpdateParams.externalTransactionId != null ||
                                internalBuilder.subscriptionUpdateParams.prorationMode != 0 ||
                                internalBuilder.packageNamePresent || internalBuilder.isOfferPersonalizedByDeveloper)
                        && !billingClient.extraParamsSupported
                    ) {
                        // With accountId, profileId, externalTransactionId and prorationMode all
                        // cleared above, packageNamePresent and isOfferPersonalizedByDeveloper are
                        // what can bring the launch here.
                        zzb.zzk(
                            "BillingClient",
                            "Current client doesn't support extra params for buy intent."
                        )
                        val billingResult =
                            BillingResponses.extraParamsUnsupported
                        billingClient.logEvent(
                            BillingEventFactory.create(
                            18,
                            2,
                            billingResult
                        ))
                        billingClient.reportResult(billingResult)
                    } else if (arrayList.size > 1 && !billingClient.multiItemSupported) {
                        zzb.zzk(
                            "BillingClient",
                            "Current client doesn't support multi-item purchases."
                        )
                        val billingResult =
                            BillingResponses.multiItemUnsupported
                        billingClient.logEvent(
                            BillingEventFactory.create(
                            19,
                            2,
                            billingResult
                        ))
                        billingClient.reportResult(billingResult)
                    } else if (!productParams.isEmpty() && !billingClient.productDetailsSupported) {
                        zzb.zzk(
                            "BillingClient",
                            "Current client doesn't support purchases with ProductDetails."
                        )
                        val billingResult =
                            BillingResponses.productDetailsUnsupported
                        billingClient.logEvent(
                            BillingEventFactory.create(
                            20,
                            2,
                            billingResult
                        ))
                        billingClient.reportResult(billingResult)
                    } else {
                        // Set on both task paths. It is used as the event code only when the task
                        // answers with a non-zero code and no Bundle: 78 on the BuyIntentTask
                        // path, 80 on the PurchaseHistoryTask path.
                        val launchErrorCode: Int
                        // A client with extraParamsSupported gets a BuyIntentTask with the full
                        // extras Bundle. Otherwise a PurchaseHistoryTask gets only the productId
                        // and productType. Either way the result is the Future returned by
                        // executeAsync, which may be null.
                        val executeAsync: Future<*>? =
                            if (billingClient.extraParamsSupported) {

                                val pendingPurchasesEnabled: Boolean = billingClient.pendingPurchasesEnabled
                                billingClient.clientConfig
                                    .enableUserChoiceBilling()
                                billingClient.clientConfig
                                    .enableBillingProgramReportingDetails()
                                val enableAlternativeBilling: Boolean =
                                    billingClient.alternativeBillingEnabled
                                val playBillingLibraryVersion: String =
                                    billingClient.libraryVersion
                                // The Bundle always carries playBillingLibraryVersion. Every other
                                // key is added only when its value is non-empty, non-zero or true,
                                // so an absent key stands for the default.
                                val bundle = Bundle()
                                bundle.putString(
                                    "playBillingLibraryVersion",
                                    playBillingLibraryVersion
                                )


                                val updateParams1 = internalBuilder.subscriptionUpdateParams
                                val prorationMode = updateParams1.prorationMode
                                // 0 is treated as "no mode"; only other values are written.
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode)
                                }
                                if (!TextUtils.isEmpty(internalBuilder.accountId)) {
                                    bundle.putString("accountId", internalBuilder.accountId)
                                }
                                if (!TextUtils.isEmpty(
                                        internalBuilder.profileId
                                    )
                                ) {
                                    bundle.putString(
                                        "obfuscatedProfileId",
                                        internalBuilder.profileId
                                    )
                                }
                                if (internalBuilder.isOfferPersonalizedByDeveloper) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList(
                                        "skusToReplace",
                                        ArrayList(listOf<String?>(null))
                                    )
                                }
                                if (!TextUtils.isEmpty(
                                        updateParams1.oldPurchaseToken
                                    )
                                ) {
                                    bundle.putString(
                                        "oldSkuPurchaseToken",
                                        updateParams1.oldPurchaseToken
                                    )
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null)
                                }
                                if (!TextUtils.isEmpty(
                                        updateParams1.externalTransactionId
                                    )
                                ) {
                                    bundle.putString(
                                        "originalExternalTransactionId",
                                        updateParams1.externalTransactionId
                                    )
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null)
                                }
                                // Only a true value is written; a false value leaves the key out.
                                if (pendingPurchasesEnabled) {
                                    bundle.putBoolean(
                                        "enablePendingPurchases",
                                        true
                                    )
                                }


                                if (enableAlternativeBilling) {
                                    bundle.putBoolean(
                                        "enableAlternativeBilling",
                                        true
                                    )
                                }
                                // A non-empty SKU list takes the first branch. Otherwise the
                                // extras come from productParams.
                                if (!arrayList.isEmpty()) {
                                    val productIdsList =
                                        ArrayList<String>()
                                    val additionalProductIdsList =
                                        ArrayList<String>()
                                    val additionalProductTypesList =
                                        ArrayList<String>()
                                    val serializedDocIdList: ArrayList<String> = ArrayList<String>()
                                    val offerTokensList = ArrayList<String>()
                                    val stringBuilder: Iterator<*> =
                                        arrayList.iterator()
                                    // skuList is always empty for product-details purchases
                                    if (stringBuilder.hasNext()) {
                                        HashCombiner.add(stringBuilder.next())
                                        throw NullPointerException()
                                    }
                                    if (!productIdsList.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", productIdsList)
                                    }
                                    if (arrayList.size > 1) {
                                        val list =
                                            ArrayList<String>(arrayList.size - 1)
                                        val offerTokens =
                                            ArrayList<String>(arrayList.size - 1)
                                        if (1 < arrayList.size) {
                                            HashCombiner.add(arrayList[1])
                                            throw NullPointerException()
                                        }
                                        bundle.putStringArrayList("additionalSkus", list)
                                        bundle.putStringArrayList("additionalSkuTypes", offerTokens)
                                    }
                                } else {
                                    // Product-details branch: the first entry is the main
                                    // purchase, and every later entry is listed as an additional
                                    // SKU.
                                    val additionalSkus =
                                        ArrayList<String>(productParams.size - 1)
                                    val additionalSkuTypes =
                                        ArrayList<String>(productParams.size - 1)
                                    val skuDetailsTokens = ArrayList<String>()
                                    val offerTokens = ArrayList<String>()
                                    val serializedDocIds = ArrayList<String>()
                                    var index = 0
                                    // Each offer token is added, even an empty one, so
                                    // SKU_OFFER_ID_TOKEN_LIST lines up with productParams by
                                    // index. skuDetailsTokens and serializedDocIds keep only
                                    // non-empty values. For example, products [P0, P1, P2] give
                                    // three tokens and additionalSkus [P1.id, P2.id].
                                    while (index < productParams.size) {
                                        val params = productParams[index] as ProductDetailsParams
                                        val details = params.productDetails
                                        if (!details.skuDetailsToken.isEmpty()) {
                                            skuDetailsTokens.add(details.skuDetailsToken)
                                        }
                                        offerTokens.add(params.offerToken)
                                        if (!TextUtils.isEmpty(details.serializedDocId)) {
                                            serializedDocIds.add(details.serializedDocId)
                                        }
                                        if (index > 0) {
                                            additionalSkus.add((productParams[index] as ProductDetailsParams).productDetails.productId)
                                            additionalSkuTypes.add((productParams[index] as ProductDetailsParams).productDetails.productType)
                                        }
                                        index++
                                    }
                                    // Always written in this branch, so the offer-token support
                                    // check below applies to every product-details launch.
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList(
                                            "skuDetailsTokens",
                                            skuDetailsTokens
                                        )
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                                    }
                                    // Only present when more than one product is bought; both
                                    // lists grow together, so their indexes match.
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                    }
                                }
                                // This return leaves launchBillingFlow entirely: no task is queued
                                // and no Future is awaited.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokenSupported) {
                                    val billingResult =
                                        BillingResponses.offerTokenUnsupported
                                    billingClient.logEvent(
                                        BillingEventFactory.create(
                                        21,
                                        2,
                                        billingResult
                                    ))
                                    billingClient.reportResult(billingResult)
                                    return
                                }
                                // The package name is read from the same ProductDetailsParams that
                                // supplies productId. hasSkuPackage feeds the billingType choice
                                // below.
                                val productDetails1 = productDetailsParams.productDetails
                                val hasSkuPackage: Boolean
                                if (!TextUtils.isEmpty(productDetails1.json.optString("packageName"))) {
                                    bundle.putString(
                                        "skuPackageName",
                                        productDetails1.json.optString("packageName")
                                    )
                                    hasSkuPackage = true
                                } else {
                                    hasSkuPackage = false
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null)
                                }
                                // A null activity intent only triggers zzb.zzk; the launch
                                // continues without proxy keys.
                                val intent: Intent? = activity.intent
                                if (intent == null) {
                                    zzb.zzk(
                                        "BillingClient",
                                        "Activity's intent is null."
                                    )
                                } else {
                                    // The empty check ensures proxyPackage is non-null at the !!
                                    // below. An uninstalled proxy package is recorded as "package
                                    // not found" instead of failing the launch.
                                    if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {

                                        val proxyPackage: String? = intent.getStringExtra("PROXY_PACKAGE")
                                        bundle.putString("proxyPackage", proxyPackage)
                                        try {
                                            bundle.putString(
                                                "proxyPackageVersion",
                                                billingClient.context
                                                    .packageManager
                                                    .getPackageInfo(proxyPackage!!, 0).versionName
                                            )
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            bundle.putString("proxyPackageVersion", "package not found")
                                        }
                                    }
                                }

                                // The first matching rule wins: product-details support with a
                                // non-empty productParams, then sku-package support with a package
                                // name, then pending purchases, else 6. For example, a client
                                // supporting product details always gets 17 here, whatever its
                                // other flags.
                                val billingType: Int
                                if (billingClient.productDetailsSupported && !productParams.isEmpty()) {
                                    billingType = 17
                                } else if (billingClient.skuPackageSupported && hasSkuPackage) {
                                    billingType = 15
                                } else if (billingClient.pendingPurchasesEnabled) {
                                    billingType = 9
                                } else {
                                    billingType = 6
                                }
                                // The task receives the same internalBuilder and the Bundle
                                // assembled above.
                                val buyIntentTask: BuyIntentTask = BuyIntentTask(
                                    billingClient, billingType,
                                    productId,
                                    productType,
                                    internalBuilder,
                                    bundle
                                )
                                launchErrorCode = 78
                                billingClient.executeAsync(
                                    buyIntentTask,
                                    5000L,
                                    null,
                                    billingClient.handler
                                )
                            } else {
                                val purchaseHistoryTask: PurchaseHistoryTask = PurchaseHistoryTask(
                                    billingClient, productId, productType, 2
                                )
                                launchErrorCode = 80
                                billingClient.executeAsync(
                                    purchaseHistoryTask,
                                    5000L,
                                    null,
                                    billingClient.handler
                                )
                            }

                        // The catch order matters: java.util.concurrent.CancellationException is
                        // an Exception subclass, so listing it after the generic Exception catch
                        // would turn cancellations into generic errors.
                        try {
                            // A null Future means no task was queued; this is reported as a
                            // generic error.
                            if (executeAsync == null) {
                                val billingResult = BillingResponses.genericError
                                billingClient.logEvent(
                                    BillingEventFactory.create(
                                    25,
                                    2,
                                    billingResult
                                ))
                                billingClient.reportResult(billingResult)
                            } else {

                                // get blocks until the task returns or 5000 ms pass; the nullable
                                // cast accepts a task that produced no Bundle.
                                val bundle = executeAsync[5000L, TimeUnit.MILLISECONDS] as Bundle?
                                val responseCode = zzb.zzb(bundle, "BillingClient")
                                val debugMessage = zzb.zzg(bundle, "BillingClient")
                                // Only a response code of 0 launches the purchase screen; any
                                // other code is logged and reported.
                                if (responseCode != 0) {

                                    val stringBuilder = java.lang.StringBuilder()

                                    stringBuilder.append("Unable to buy item, Error response code: ")
                                    stringBuilder.append(responseCode)
                                    zzb.zzk("BillingClient", stringBuilder.toString())
                                    // The result carries both the response code and the debug
                                    // message read from the Bundle.
                                    val billingResult = BillingResponses.fromResponse(responseCode, debugMessage)
                                    billingClient.logEvent(
                                        BillingEventFactory.create(
                                        if (bundle != null) 23 else launchErrorCode,
                                        2,
                                        billingResult
                                    ))
                                    billingClient.reportResult(billingResult)
                                } else {
                                    // The BUY_INTENT PendingIntent from the response is forwarded
                                    // to ProxyBillingActivity, started from the caller's activity.
                                    // The purchase outcome is not handled in this method.
                                    val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                                    val pendingIntent = bundle!!.getParcelable<PendingIntent?>("BUY_INTENT")
                                    proxyIntent.putExtra(
                                        "BUY_INTENT",
                                        pendingIntent
                                    )
                                    activity.startActivity(proxyIntent)

                                }
                            }
                        } catch (timeoutException: TimeoutException) {
                            // Timeouts and cancellations both report BillingResponses.timeout with
                            // the same event code.
                            val stringBuilder1: StringBuilder = java.lang.StringBuilder()
                            stringBuilder1.append("Time out while launching billing flow. Try to reconnect")
                            zzb.zzl(
                                "BillingClient",
                                stringBuilder1.toString(),
                                timeoutException
                            )
                            val billingResult = BillingResponses.timeout
                            billingClient.logEvent(
                                BillingEventFactory.create(
                                4,
                                2,
                                billingResult
                            ))
                            billingClient.reportResult(billingResult)
                        } catch (cancellationException: CancellationException) {
                            val stringBuilder1: StringBuilder = java.lang.StringBuilder()
                            stringBuilder1.append("Time out while launching billing flow. Try to reconnect")
                            zzb.zzl(
                                "BillingClient",
                                stringBuilder1.toString(),
                                cancellationException
                            )
                            val billingResult = BillingResponses.timeout
                            billingClient.logEvent(
                                BillingEventFactory.create(
                                4,
                                2,
                                billingResult
                            ))
                            billingClient.reportResult(billingResult)
                        } catch (exception: Exception) {
                            // Any other failure, including one thrown while reading the Bundle or
                            // starting the activity, reports genericError.
                            val stringBuilder1: StringBuilder = java.lang.StringBuilder()
                            stringBuilder1.append("Exception while launching billing flow. Try to reconnect")
                            zzb.zzl(
                                "BillingClient",
                                stringBuilder1.toString(),
                                exception
                            )
                            val billingResult = BillingResponses.genericError
                            billingClient.logEvent(
                                BillingEventFactory.create(
                                5,
                                2,
                                billingResult
                            ))
                            billingClient.reportResult(billingResult)
                        }
                    }
            }
        }
    }


    /**
     * A linear scan in list order: with duplicate ids the first model wins, and the cost grows
     * with the size of productModels.
     */
    fun findProductModel(id: String): ProductModel? {
        for (productModel in productModels){
            if (productModel.productId==id){
                return productModel
            }
        }

        // Reached for an empty list or when no productId matches.
        return null
    }
}
