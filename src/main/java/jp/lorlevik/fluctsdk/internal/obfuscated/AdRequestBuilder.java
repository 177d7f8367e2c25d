/*
 * Assembles the ad server request. build copies a base HttpRequest, adds query parameters from the
 * MediaId and the DeviceInfoProvider, then optional targeting fields, and wraps the result in an
 * AdRequestTask together with the advertising ID result. The ID itself is not added here;
 * AdRequestTask appends it when it runs. No method is abstract, so a subclass only has to pass a
 * DeviceInfoProvider.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.SupportedMime;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.targeting.CustomKvStringifier;

public abstract class AdRequestBuilder {
    /**
     * Source of every device, app and network parameter in build; subclasses can read it.
     */
    protected final DeviceInfoProvider infoProvider;

    public AdRequestBuilder(DeviceInfoProvider infoProvider) {
        this.infoProvider = infoProvider;
    }

    /**
     * Parameters are added in the order of the chain. The returned task is not started; the caller
     * has to execute it.
     */
    public AdRequestTask build(Context context,
                               HttpRequest urlBuilder,
                               MediaId mediaId,
                               @Nullable LorlevikAdRequestTargeting adRequestTargeting,
                               @NonNull AdIdClient.Result adIdResult) {
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder(urlBuilder)
                .addParam("G", mediaId.getGroupId())
                .addParam("u", mediaId.getUnitId())
                .addParam("os", infoProvider.getOs())
                .addParam("sv", infoProvider.getSdkVersion())
                .addParam("osv", infoProvider.getOsVersion())
                .addParam("dm", infoProvider.getDeviceModel())
                .addParam("bundle", infoProvider.getBundleId(context))
                .addParam("ns", infoProvider.getNetworkStatus(context))
                .addParam("loc", infoProvider.getLocation())
                .addParam("make", infoProvider.getMake())
                .addParam("hwv", infoProvider.getHardwareVersion())
                .addParam("apv", infoProvider.getAppVersion(context))
                .addParam("mcc", infoProvider.getMcc(context))
                .addParam("mnc", infoProvider.getMnc(context))
                .addParam("lorlevik_uid", infoProvider.getLorlevikUid(context))
                .addParam("mimes", SupportedMime.getDlvParam());

        // Without targeting, none of yob, gender, ppid or kv is sent.
        if (adRequestTargeting != null) {
            addTargeting(requestBuilder, adRequestTargeting);
        }

        return new AdRequestTask(context, requestBuilder.build(), adIdResult);
    }

    @VisibleForTesting
    public void addTargeting(@NonNull HttpRequest.Builder requestBuilder, @NonNull LorlevikAdRequestTargeting adRequestTargeting) {
        final Integer yob = adRequestTargeting.getYOB();
        if (yob != null) requestBuilder.addParam("yob", yob);

        // Gender values other than MALE or FEMALE, and null, leave the parameter out.
        if (isGenderSet(adRequestTargeting.getGender())) {
            requestBuilder.addParam("gender", adRequestTargeting.getGender().getVal());
        }

        final String ppid = adRequestTargeting.getPublisherProvidedId();
        if (ppid != null) {
            requestBuilder.addParam("ppid", ppid);
        }

        // Custom key-values are serialised into a single kv parameter; a null string means there
        // is nothing to send.
        final String kvStr = new CustomKvStringifier(adRequestTargeting).stringify();
        if (kvStr != null) {
            requestBuilder.addParam("kv", kvStr);
        }
    }

    /**
     * Returns false for null and for every other constant, e.g. isGenderSet(null) is false while
     * MALE gives true.
     */
    public static boolean isGenderSet(@Nullable LorlevikAdRequestTargeting.LorlevikGender gender) {
        return gender == LorlevikAdRequestTargeting.LorlevikGender.MALE
                || gender == LorlevikAdRequestTargeting.LorlevikGender.FEMALE;
    }

}
