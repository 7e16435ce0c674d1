/*
 * Bundles unrelated static helpers with a stateless object that implements several callback
 * interfaces. The helpers canonicalize hosts and parse IPv6 literals, search segmented byte
 * strings, and convert between Kotlin Result values and coroutine completion states. They also
 * find, size, share and save files under the app's Dalvolia folders, and choose or launch ad
 * components from flags held by the AdClientConfig and AdRuntime singletons. Notification opens
 * are routed to the splash or main screen through QuotesApplication.instance. The helpers are
 * independent except where one calls another: toCanonicalHost uses parseIpv6Address,
 * getFilesSizeMb uses folderSize, and notificationOpened uses the two launch methods.
 */
package app.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import kotlinx.coroutines.CompletedWithCancellation;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletedExceptionally;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.ag1;
import com.google.android.gms.internal.ads.ap0;
import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.b50;
import com.google.android.gms.internal.ads.bd1;
import com.google.android.gms.internal.ads.ed1;
import com.google.android.gms.internal.ads.hm0;
import com.google.android.gms.internal.ads.iz0;
import com.google.android.gms.internal.ads.jg1;
import com.google.android.gms.internal.ads.kd1;
import com.google.android.gms.internal.ads.kg1;
import com.google.android.gms.internal.ads.ln0;
import com.google.android.gms.internal.ads.md1;
import com.google.android.gms.internal.ads.nd1;
import com.google.android.gms.internal.ads.qj2;
import com.google.android.gms.internal.ads.rn1;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.ads.uc0;
import com.google.android.gms.internal.ads.uj2;
import com.google.android.gms.internal.ads.ur1;
import com.google.android.gms.internal.ads.vc0;
import com.google.android.gms.internal.ads.wd1;
import com.google.android.gms.internal.ads.wj2;
import com.google.android.gms.internal.ads.xe0;
import com.google.android.gms.internal.ads.xf1;
import com.google.android.gms.internal.ads.zk0;
import com.google.android.gms.internal.ads.zn;
import com.google.android.gms.internal.ads.zzffu;
import com.onesignal.OneSignal;
import com.onesignal.OSNotificationOpenedResult;
import com.alvinex.creator.maker.dalvolia.app.R;
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication;
import com.alvinex.creator.maker.dalvolia.app.gallery.GalleryUtils;
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.SplashActivity;

import java.io.IOException;
import net.jalvovia.Route;
import net.jalvovia.RouteFailureListener;

import app.language.LanguageSource;

import kotlin.io.FilesKt;
import androidx.core.content.ContextCompat;
import okhttp3.internal.Util;
import o4.AdRuntime;
import p4.AdClickListener;
import p4.AdClientConfig;
import q4.LoaderCallback;
import q4.OverlayLauncher;
import r4.ActivityUtils;
import r4.AdPreferences;
import okio.Buffer;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.IDN;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import okio.SegmentedByteString;

/**
 * Instances carry no fields, so every instance behaves the same; most interface methods here are
 * empty, only check an argument, or throw UnsupportedOperationException.
 */
public final class DalvoliaUtils
        implements Listener, wj2, LanguageSource, hm0, rn1, qj2, RouteFailureListener, OneSignal.OSNotificationOpenedHandler {

    public static final sc0 NOOP_SIZE_MAPPER = new sc0(0);

    /**
     * INSTANCE, DEFAULT_INSTANCE and LAZY_INSTANCE are three separate objects, but because both
     * constructors store nothing they are interchangeable.
     */
    public static final DalvoliaUtils INSTANCE = new DalvoliaUtils();

    public static final uc0 ZERO_COUNTER = new uc0(1);

    public static final vc0 ERROR_HANDLER = new vc0(4);

    public static final iz0 iz0Instance = new iz0();

    public static final xe0 xe0Instance = new xe0(2);

    public static final ap0 ap0Instance = new ap0(1);

    public static final DalvoliaUtils DEFAULT_INSTANCE = new DalvoliaUtils();

    /**
     * A zero-length array has no elements that could be changed, so this one instance can be
     * shared by every caller.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final DalvoliaUtils LAZY_INSTANCE =
            new DalvoliaUtils();

    public DalvoliaUtils() {
    }

    /**
     * Returns a bare md1 when the feature is turned off; otherwise it loads an AppOpen result
     * through the pool and wraps the pool's output in an ed1.
     */
    public static wd1 createAppOpenAd(Context context, xf1 adRequest,
                                      kg1 gshLoaderPool) {
        b40 appSettings;

        // Flag N4 only chooses how the settings are read: through the accessor, or straight from
        // the field under the preferences lock.
        if (((Boolean) AdClientConfig.instance.flags.a(zn.N4)).booleanValue()) {
            appSettings = ((AdPreferences) AdRuntime.instance.preferences.c()).getAppSettings();

        } else {
            AdPreferences preferences = (AdPreferences) AdRuntime.instance.preferences.c();
            // The field is read while holding the same lock object the preferences use, so the
            // read is not interleaved with a writer that also holds it.
            synchronized (preferences.lock) {
                appSettings = preferences.appSettings;
            }
        }
        // Missing settings are treated the same as settings whose j flag is off.
        boolean shouldRecordSignals = appSettings != null && appSettings.j;

        // Early exit in two cases: the integer flag d5 is zero or negative, or flag M4 is on and
        // the settings do not allow signals. Example: d5 = 0 returns md1 whatever M4 holds.
        if (((Integer) AdClientConfig.instance.flags.a(zn.d5))
                .intValue() <= 0 || (((Boolean) AdClientConfig.instance.flags.a(zn.M4))
                .booleanValue() && !shouldRecordSignals)) {

            return new md1();
        }

        bd1 bid = new bd1();
        // The fresh bd1 is wrapped with mode 5 and handed to the pool, so the loader reports back
        // through this callback.
        LoaderCallback appOpenSignal = new LoaderCallback(bid, 5);

        jg1 gsh =
                gshLoaderPool
                        .a(zzffu.AppOpen, context,
                                adRequest, appOpenSignal);

        // gsh.a is cast to ag1 to read b.C; a pool that returns a different type there fails here
        // with a ClassCastException.
        return new ed1(
                new nd1(
                        new md1()),
                new kd1(
                        gsh.a,
                        b50.a),
                gsh.b,
                ((ag1) gsh.a).b.C,
                b50.a);
    }

    /**
     * The argument is ignored; this constructor yields the same stateless object as the
     * no-argument one.
     */
    public DalvoliaUtils(Object coroutineHelper) {
    }

    /**
     * Wraps the throwable in Kotlin's Result.Failure, the boxed form a Result uses to hold a
     * failure; a null throwable is rejected by the parameter check first.
     */
    public static final Object failureResult(Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "exception");
        return new Result.Failure(ex);
    }

    /**
     * Any value that is not a Result.Failure, including null, returns normally.
     */
    public static final void throwIfFailure(Object value) {
        try {
            if (value instanceof Result.Failure) {
                // The stored exception is thrown inside the try so the catch hands it to
                // sneakyThrow, which lets checked exceptions escape unchanged without a throws
                // clause.
                throw ((Result.Failure) value).exception;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Parses the IPv6 literal in host[startIndex, endIndex), including a trailing embedded IPv4 part.
     * Returns null when the text is not a valid address.
     */
    public static final InetAddress parseIpv6Address(String host, int startIndex, int endIndex) {
        try {
            // address collects the bytes in order and byteCount is the next index to write;
            // compressOffset is the byte index just after a "::" (-1 when there is none), and
            // groupStart marks where the current group's digits begin.
            byte[] address = new byte[16];
            int byteCount = 0;
            int compressOffset = -1;
            int groupStart = -1;
            int pos = startIndex;
            while (pos < endIndex) {
                // Sixteen bytes already written means a ninth group follows, which is invalid.
                if (byteCount == 16) return null;
                int afterColons = pos + 2;
                // The pos + 2 <= endIndex check keeps the "::" test inside the given range, so a
                // closing bracket outside it is never read.
                if (afterColons <= endIndex && StringsKt.startsWith(host, "::", pos, false)) {
                    // Only one "::" is allowed per address.
                    if (compressOffset != -1) return null;
                    // The skipped group is counted as two zero bytes before compressOffset is
                    // recorded. Trace of "::1": byteCount becomes 2, compressOffset 2, then "1"
                    // writes bytes 2 and 3, leaving byteCount 4.
                    byteCount += 2;
                    compressOffset = byteCount;
                    if (afterColons == endIndex) break;
                    groupStart = afterColons;
                } else {
                    // The first group needs no separator; every later group must be preceded by
                    // ":" unless a "." starts an embedded IPv4 tail.
                    if (byteCount != 0) {
                        if (!StringsKt.startsWith(host, ":", pos, false)) {
                            if (StringsKt.startsWith(host, ".", pos, false)) {
                                // The last group is an embedded IPv4 address.
                                int addressOffset = byteCount - 2;
                                int index = addressOffset;
                                boolean decoded;
                                ipv4:
                                while (true) {
                                    invalid:
                                    {
                                        // Each pass reads one decimal octet; from the second octet
                                        // on, a "." must come first. Running past 16 bytes ends in
                                        // failure.
                                        if (groupStart < endIndex) {
                                            if (index != 16) {
                                                if (index != addressOffset) {
                                                    if (host.charAt(groupStart) != '.') {
                                                        break invalid;
                                                    }
                                                    groupStart++;
                                                }
                                                int octetEnd = groupStart;
                                                int octet = 0;
                                                while (true) {
                                                    if (octetEnd < endIndex) {
                                                        char c = host.charAt(octetEnd);
                                                        if (c >= '0' && c <= '9') {
                                                            // A zero followed by another digit means a leading
                                                            // zero, as in "01", which is rejected.
                                                            if (octet == 0 && groupStart != octetEnd) break;
                                                            octet = octet * 10 + c - 48;
                                                            // The octet is checked after each digit, so "256"
                                                            // fails as soon as its last digit is added.
                                                            if (octet > 255) break;
                                                            octetEnd++;
                                                            continue;
                                                        }
                                                    }
                                                    // An empty octet, such as the one in "1..2", is
                                                    // invalid.
                                                    if (octetEnd - groupStart == 0) break;
                                                    address[index] = (byte) octet;
                                                    index++;
                                                    groupStart = octetEnd;
                                                    continue ipv4;
                                                }
                                            }
                                        } else if (index == addressOffset + 4) {
                                            decoded = true;
                                            break;
                                        }
                                    }
                                    decoded = false;
                                    break;
                                }
                                if (!decoded) return null;
                                // Four IPv4 bytes replaced a two-byte group, so byteCount moves
                                // forward two more; the IPv4 tail must end the address, hence the
                                // break.
                                byteCount += 2;
                                break;
                            }
                            return null;
                        }
                        pos++;
                    }
                    groupStart = pos;
                }
                // Reads up to the first non-hex character; groupLength later limits the group to
                // one to four digits, so the value always fits in 16 bits.
                pos = groupStart;
                int groupValue = 0;
                for (; pos < endIndex; pos++) {
                    int digit = Util.parseHexDigit(host.charAt(pos));
                    if (digit == -1) break;
                    groupValue = (groupValue << 4) + digit;
                }
                int groupLength = pos - groupStart;

                if (groupLength == 0 || groupLength > 4) return null;

                // The group's high byte is stored first, then the low byte, matching network byte
                // order.
                int nextByte = byteCount + 1;
                address[byteCount] = (byte) ((groupValue >>> 8) & 0xff);
                byteCount = nextByte + 1;
                address[nextByte] = (byte) (groupValue & 0xff);
            }
            // Fewer than 16 bytes is valid only when a "::" can absorb the missing groups.
            if (byteCount != 16) {
                if (compressOffset == -1) return null;

                // The bytes written after the marker are moved to the end and the gap is zeroed.
                // For "::1", bytes 2 and 3 move to 14 and 15, then bytes 2 to 13 are cleared.
                int movedCount = byteCount - compressOffset;
                System.arraycopy(address, compressOffset, address, 16 - movedCount, movedCount);
                Arrays.fill(address, compressOffset, 16 - byteCount + compressOffset, (byte) 0);
            }
            // For an IPv4-mapped address the JDK returns a 4-byte Inet4Address instead of a
            // 16-byte one; toCanonicalHost handles both lengths.
            return InetAddress.getByAddress(address);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns an empty string when the folder is missing, not a directory, or empty; a non-empty
     * folder with no matching name throws NoSuchElementException.
     */
    public static final String findFileByName(String folderPath, String fileNameWithoutExt) {
        Intrinsics.checkNotNullParameter(folderPath, "baseFolder");
        Intrinsics.checkNotNullParameter(fileNameWithoutExt, "name");
        File folder = new File(folderPath);
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null && files.length != 0) {
                File[] candidates = folder.listFiles();
                String path = null;
                if (candidates != null) {
                    // The last file whose name starts with the given name wins.
                    for (int index = candidates.length - 1; index >= 0; index--) {
                        File candidate = candidates[index];
                        if (StringsKt.startsWith(candidate.getName(), fileNameWithoutExt, false)) {
                            return String.valueOf(candidate.getPath());
                        }
                    }
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                return String.valueOf(path);
            }
        }
        return "";
    }

    /**
     * Recursively adds the lengths of all files below the given path; directories add nothing
     * themselves, and a path that does not exist contributes zero.
     */
    public static final long folderSize(File forum_intro) {
        long dir_size = 0;

        if (forum_intro.isDirectory()) {
            File[] array = forum_intro.listFiles();
            // listFiles can return null for an unreadable directory, and this check then throws
            // instead of skipping it.
            Intrinsics.checkNotNullExpressionValue(array, "f.listFiles()");
            for (File clazz : array) {
                Intrinsics.checkNotNullExpressionValue(clazz, "file");
                dir_size += folderSize(clazz);
            }
        } else {

            dir_size = forum_intro.length();
        }

        return dir_size;
    }

    /**
     * Looks in files/Dalvolia/Font for a file whose name without extension equals the given name.
     * Returns null unless a match exists on disk. A failed search is printed, not thrown.
     */
    public static final File findFontFile(Context context, String fileNameWithoutExt) {
        // fileName stays empty when nothing matched, which leads to the null return below.
        String fileName = "";
        Intrinsics.checkNotNullParameter(context, "<this>");
        String saveLocation = context.getFilesDir().getPath() + File.separator + "Dalvolia" + File.separator + "Font";
        String message = "folder " + saveLocation + " filename " + fileNameWithoutExt;
        Intrinsics.checkNotNullParameter(message, "msg");
        Log.d("searchFileInFolder", message);
        try {
            File folder = new File(saveLocation);
            if (folder.isDirectory()) {
                File[] files = folder.listFiles();
                if (files != null && files.length != 0) {
                    File[] targets = folder.listFiles();
                    String targetPath = null;
                    if (targets != null) {
                        // The last file whose name without extension matches wins.
                        int index;
                        for (index = targets.length - 1; index >= 0; index--) {
                            File target = targets[index];
                            // The extension and its dot are removed before comparing, so
                            // "Roboto.ttf" compares as "Roboto". Without an extension every dot is
                            // removed instead.
                            String saveNameWithoutExt = StringsKt.replace(target.getName(), "." + FilesKt.getExtension(target), "", false);
                            if (Intrinsics.areEqual(saveNameWithoutExt, fileNameWithoutExt)) {
                                targetPath = target.getPath();
                                break;
                            }
                        }
                        // Running through every file without a match throws here; the catch below
                        // only prints it, so the method returns null.
                        if (index < 0) {
                            throw new NoSuchElementException("Array contains no element matching the predicate.");
                        }
                    }
                    fileName = String.valueOf(targetPath);
                    String foundMessage = "fileName " + fileName;
                    Intrinsics.checkNotNullParameter(foundMessage, "msg");
                    Log.d("searchFileInFolder", foundMessage);
                }
            }
        } catch (Exception e_2) {
            e_2.printStackTrace();
        }
        File tips_adapter = new File(fileName);

        if (tips_adapter.exists()) {
            return tips_adapter;
        }
        return null;
    }

    /**
     * Adds the sizes of the Font and Resources folders and returns mebibytes rounded to two
     * decimals, or 0.0 if anything throws.
     */
    public static final double getFilesSizeMb(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            Context contextWrapper = new ContextWrapper(context);
            long contentId = folderSize(new File(contextWrapper.getFilesDir().getPath() + File.separator + "Dalvolia/Font"));
            long userId = contentId + folderSize(new File(contextWrapper.getFilesDir().getPath() + File.separator + "Dalvolia/Resources"));
            // Dividing by 1,048,576 converts bytes to MiB; for example 1,572,864 bytes gives 1.5.
            double inChannel = (userId + 0.0) / 1.048576e6f;
            // Formatting with Locale.ENGLISH guarantees a "." decimal separator, which parseDouble
            // needs; the format-and-parse round trip is what does the rounding.
            String out = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{inChannel}, 1));
            return Double.parseDouble(out);
        } catch (Exception e_2) {
            e_2.printStackTrace();
        }
        return 0.0d;
    }

    /**
     * Creates the folders if needed, then returns a content URI for the first file in
     * files/Dalvolia/ShareApp, or null when the folder is empty.
     */
    public static final Uri getShareAppUri(Context context) {
        String basePath = context.getFilesDir().getPath() + File.separator + "Dalvolia";
        File directory = new File(basePath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String path = basePath + File.separator + "ShareApp";
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        // Which file counts as first depends on listFiles order, which java.io.File does not
        // define.
        if (new File(path).listFiles().length == 0) {
            return null;
        }
        // FileProvider needs the authority packageName + ".provider" to match a provider declared
        // with that name, or it throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path).listFiles()[0]);
    }

    /**
     * Turns a CompletedExceptionally into a Result failure and passes any other value through as a
     * success; mapResult does the reverse.
     */
    public static final Object runCatchingResult(Object obj) {
        return obj instanceof CompletedExceptionally
                ? DalvoliaUtils.failureResult(((CompletedExceptionally) obj).cause)
                : obj;
    }

    /**
     * Saves the bitmap as a PNG in the public Pictures folder of the app
     * and returns the path of the saved image.
     */
    public static final String saveBitmapToGallery(Context context, Bitmap bitmap, String fileNames) {
        try {
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(bitmap, "bitmaps");
            Intrinsics.checkNotNullParameter(fileNames, "name");
            String appName = context.getString(R.string.app_name_live);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name_live)");
            OutputStream outputStream;
            String path;
            // From Android 10 the image goes through MediaStore into Pictures/<app name>, and the
            // returned path is resolved from the new content URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                ContentValues values = new ContentValues();
                values.put("_display_name", fileNames);
                values.put("mime_type", "image/png");
                values.put("relative_path", "Pictures/" + appName);
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A failed insert returns null, and this check turns it into an exception that the
                // outer catch rethrows.
                Intrinsics.checkNotNull(uri);
                path = GalleryUtils.INSTANCE.getPathFromUri(context, uri);

                Intrinsics.checkNotNull(path);

                outputStream = contentResolver.openOutputStream(uri);
            } else {
                // Before Android 10 the file is written straight into the public Pictures
                // directory, so write access to external storage is needed there.
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + appName;
                File file = new File(imagesDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File image = new File(imagesDir, fileNames + ".png");
                outputStream = new FileOutputStream(image);
                String imagesDir2 = image.getPath();
                Intrinsics.checkNotNullExpressionValue(imagesDir2, "image.path");
                path = imagesDir2;
            }
            try {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                }
            } finally {
                // The stream is closed even if compress or flush throws; the outer catch then
                // rethrows that throwable.
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            return path;
        } catch (Throwable e_2) {
            throw sneakyThrow(e_2);
        }
    }

    /**
     * Returns the index of the segment that holds the byte at the given position,
     * found by a binary search over the segment directory.
     */
    public static final int segment(SegmentedByteString byteString, int pos) {
        Intrinsics.checkNotNullParameter(byteString, "$this$segment");
        // Only the first segments.length directory entries are searched; they are treated as the
        // sorted end offsets of the segments.
        int[] directory = byteString.getDirectory$okio();
        // Searching for pos + 1 means an exact hit finds the segment whose last byte is pos.
        // Example: segment sizes 3 and 5 give offsets [3, 8]; pos 2 hits offset 3 at index 0.
        int target = pos + 1;
        int high = byteString.getSegments$okio().length - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = directory[mid];
            if (value < target) {
                low = mid + 1;
            } else if (value > target) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // When there is no exact hit, low is the first segment whose end offset is greater than
        // pos + 1. index is then always negative, so ~index gives back low. For offsets [3, 8] and
        // pos 4, the search ends with low = 1.
        int index = -low - 1;
        return index < 0 ? ~index : index;
    }

    /**
     * Returns the canonical form of a host: a compressed IPv6 or dotted IPv4 literal,
     * or a lower-case ASCII domain name. Returns null for an invalid host.
     */
    public static final String toCanonicalHost(String host) {
        Intrinsics.checkNotNullParameter(host, "$this$toCanonicalHost");
        // Any colon marks an IPv6 literal, with or without the brackets used in URLs.
        if (StringsKt.contains(host, ":", false)) {
            InetAddress inetAddress;
            if (StringsKt.startsWith(host, "[", false) && host.endsWith("]")) {
                inetAddress = parseIpv6Address(host, 1, host.length() - 1);
            } else {
                inetAddress = parseIpv6Address(host, 0, host.length());
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // Find the longest run of zero groups to compress with "::".
                int longestRunOffset = -1;
                int longestRunLength = 0;
                int runEnd;
                for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                    runEnd = runStart;
                    // runEnd < 16 is tested first, so address[runEnd + 1] never goes past index
                    // 15.
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int runLength = runEnd - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunOffset = runStart;
                        longestRunLength = runLength;
                    }
                }
                Buffer result = new Buffer();
                int index = 0;
                while (index < address.length) {
                    if (index == longestRunOffset) {
                        // 58 is ':'. The run writes one colon, and the next group's leading colon
                        // completes "::". A run that reaches the end writes the second colon
                        // itself, giving for example "1::".
                        result.writeByte(58);
                        index += longestRunLength;
                        if (index == 16) {
                            result.writeByte(58);
                        }
                        continue;
                    }
                    if (index > 0) {
                        result.writeByte(58);
                    }
                    // Each pair of bytes is written as one 16-bit group in hex without leading
                    // zeros, so 0x0db8 becomes "db8".
                    result.writeHexadecimalUnsignedLong((address[index] & 0xff) << 8 | address[index + 1] & 0xff);
                    index += 2;
                }
                return result.readUtf8();
            }
            if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            return inetAddress.getHostAddress();
        }
        try {
            // IDN.toASCII turns Unicode labels into their ASCII form and throws
            // IllegalArgumentException for invalid ones; the catch below turns that into null.
            String ascii = IDN.toASCII(host);
            Intrinsics.checkNotNullExpressionValue(ascii, "IDN.toASCII(host)");
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            String lowerCase = ascii.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            if (lowerCase.length() == 0) {
                return null;
            }
            for (int index = 0; index < lowerCase.length(); index++) {
                char c = lowerCase.charAt(index);
                // Control characters, DEL and non-ASCII characters are rejected, as is any
                // character in the list such as a space, '/', ':' or '@'.
                if (c <= 31 || c >= 127
                        || StringsKt.indexOf(" #%/:?@[\\]", c, 0, false) != -1) {
                    return null;
                }
            }
            return lowerCase;
        } catch (IllegalArgumentException e) {
        }
        return null;
    }

    /**
     * A failure becomes a CompletedExceptionally. A success is wrapped with mapRule when one is given,
     * or returned unchanged.
     */
    public static final Object mapResult(Object obj, Function1 mapRule) {
        Throwable throwEx = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (throwEx == null) {
            return mapRule != null ? new CompletedWithCancellation(obj, mapRule) : obj;
        }
        return new CompletedExceptionally(throwEx, false);
    }

    /**
     * Flag i4 is checked before h4, so when both are on, b50.c is chosen; when neither is on,
     * b50.e is used.
     */
    public static ur1 selectAdAdapter() {
        ur1 adapter;

        if (((Boolean) AdClientConfig.instance.flags.a(zn.i4)).booleanValue()) {
            adapter = b50.c;
        } else if (((Boolean) AdClientConfig.instance.flags.a(zn.h4)).booleanValue()) {
            adapter = b50.a;
        } else {
            adapter = b50.e;
        }
        return adapter;
    }

    /**
     * Blocks until the future completes and keeps waiting through interrupts. The interrupt is
     * remembered and re-raised on the thread both when a result is returned and when get throws.
     */
    public static Object awaitFuture(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e_2) {
                interrupted = true;
                continue;
            } catch (Throwable th_2) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // ExecutionException, CancellationException and other throwables from get pass
                // through unchanged after the interrupt flag is restored.
                throw th_2;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel overlayInfoParcel, boolean shouldCallOnOverlayOpened) {
        // This branch skips the intent: it notifies the click and event listeners that are set,
        // then hands the overlay straight to OverlayLauncher.
        if (overlayInfoParcel.G == 4 && overlayInfoParcel.y == null) {
            AdClickListener clickListener = overlayInfoParcel.x;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            ln0 adEventListener = overlayInfoParcel.U;
            if (adEventListener != null) {
                adEventListener.p();
            }

            Activity activity = overlayInfoParcel.z.k();
            zzc adOverlayInfo = overlayInfoParcel.w;
            // The activity is used only when the overlay info exists, its F flag is set and an
            // activity is available; otherwise the given context is used.
            Context launchContext = (adOverlayInfo != null && adOverlayInfo.F && activity != null) ? activity : context;
            OverlayLauncher overlayLauncher = AdRuntime.instance.overlayLauncher;
            OverlayLauncher.launch(launchContext, adOverlayInfo, overlayInfoParcel.E, adOverlayInfo != null ? adOverlayInfo.E : null);
            return;
        }


        // The fallback starts AdActivity by class name and puts the parcel inside a Bundle under
        // the same key used for the extra.
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");

        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", overlayInfoParcel.I.z);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle extras = new Bundle(1);
        extras.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", overlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", extras);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityUtils activityUtils = AdRuntime.instance.activityUtils;
        ActivityUtils.startActivity(context, intent);
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {

        if (result != null) {
            try {
                String type = "";
                if (result.getNotification().getAdditionalData() != null && result.getNotification().getAdditionalData().has("type")) {
                    type = result.getNotification().getAdditionalData().getString("type");

                }
                String search = "";
                if (result.getNotification().getAdditionalData() != null && result.getNotification().getAdditionalData().has("tag")) {
                    search = result.getNotification().getAdditionalData().getString("tag");

                }
                String content_id = "";
                if (result.getNotification().getAdditionalData() != null && result.getNotification().getAdditionalData().has("content_id")) {
                    content_id = result.getNotification().getAdditionalData().getString("content_id");

                }
                if (type.equals("") || !(Intrinsics.areEqual(type, "search") || Intrinsics.areEqual(type, "pro") || Intrinsics.areEqual(type, "contents"))) {
                    launchSplashScreen(type);
                } else {
                    if (type.equals("search")) {
                        Intrinsics.checkNotNullExpressionValue(search, "tag");
                        launchMainScreen(type, search);
                    } else if (type.equals("contents")) {
                        Intrinsics.checkNotNullExpressionValue(content_id, "content_id");
                        launchMainScreen(type, content_id);
                    } else {
                        // The "pro" type carries no extra value, so an empty string is passed.
                        launchMainScreen(type, "");
                    }
                }
            } catch (Exception e_2) {
                e_2.printStackTrace();
            }

        }
    }

    @Override
    public String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        Objects.requireNonNull(language);
        switch (language) {
            case "iw":
                return "he";
            case "zh":
                return language + "-" + Locale.getDefault().getCountry();

            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return language;
        }
    }

    @Override
    public Object getUnknownValue() {
        // The -1 is boxed into an Integer because the method returns Object.
        return -1;
    }

    /**
     * Code 1 marks an unknown value and throws; every other code is shifted down by two, so 2
     * gives 0 and 6 gives 4. Inputs of 0 or less give negative results.
     */
    public static int toEnumOrdinal(int value) {
        switch (value) {
            case 1:
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            default:
                return value - 2;
        }
    }

    /**
     * Maps ordinals 0 to 4 onto codes 2 to 6, the reverse of toEnumOrdinal over that range; any
     * other ordinal gives 0.
     */
    public static int toEnumCode(int enumOrdinal) {
        int code;
        switch (enumOrdinal) {
            case 0:
                code = 2;
                break;
            case 1:
                code = 3;
                break;
            case 2:
                code = 4;
                break;
            case 3:
                code = 5;
                break;
            case 4:
                code = 6;
                break;
            default:
                code = 0;
                break;
        }
        return code;
    }

    @Override
    public void onNoOp() {


    }

    /**
     * Returns the FLAC extractor's int constructor only when the library's static isAvailable()
     * returns TRUE, and null otherwise. A missing class throws ClassNotFoundException, and a class
     * that is not a uj2 subtype fails asSubclass with ClassCastException.
     */
    @Override
    public Constructor zza()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Boolean.TRUE.equals(
                Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(uj2.class)
                    .getConstructor(Integer.TYPE);
        }
        return null;
    }

    /**
     * Only the exception is null-checked; the route is ignored and nothing is retried or recorded.
     */
    @Override
    public void connectFailed(Route route, IOException response) {
        Intrinsics.checkNotNullParameter(response, "response");

    }

    /**
     * K, i and n all throw UnsupportedOperationException, so calling any of them on this object
     * fails.
     */
    @Override
    public void K() {
        throw new UnsupportedOperationException();

    }

    @Override
    public void i(com.google.android.gms.internal.ads.k_2 value) {
        throw new UnsupportedOperationException();

    }

    @Override
    public com.google.android.gms.internal.ads.n_2 n(int input_size, int buffer_size) {
        throw new UnsupportedOperationException();
    }

    /**
     * The argument must be a zk0 or the cast throws ClassCastException.
     */
    @Override
    public void zza(Object resource) {
        ((zk0) resource).zzh();
    }

    /**
     * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TASK removes the
     * task's existing activities, leaving the splash screen alone. A null application instance
     * fails the check, and that failure is printed, not thrown.
     */
    public void launchSplashScreen(String type) {
        try {
            Context context = QuotesApplication.instance;
            Intrinsics.checkNotNull(context);
            Intent intent = new Intent(context.getApplicationContext(),
                    SplashActivity.class);
            intent.putExtra("screen", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Context context2 = QuotesApplication.instance;
            Intrinsics.checkNotNull(context2);
            ContextCompat.startActivity(context2.getApplicationContext(), intent, null);
        } catch (Exception e_2) {
            e_2.printStackTrace();
        }
    }

    /**
     * Only "search" adds a tag extra and only "contents" adds a content_id extra; other types pass
     * just the screen extra. The task is cleared the same way as for the splash screen.
     */
    public void launchMainScreen(String type, String tag) {
        try {
            Context context = QuotesApplication.instance;
            Intrinsics.checkNotNull(context);
            Intent intent = new Intent(context.getApplicationContext(),
                    MainActivity.class);

            intent.putExtra("screen", type);
            if (Intrinsics.areEqual(type, "search")) {
                intent.putExtra("tag", tag);
            }
            if (Intrinsics.areEqual(type, "contents")) {
                intent.putExtra("content_id", tag);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Context context2 = QuotesApplication.instance;
            Intrinsics.checkNotNull(context2);
            ContextCompat.startActivity(context2.getApplicationContext(), intent, null);
        } catch (Exception e_2) {
            e_2.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked at runtime, so the original throwable is thrown
        // as-is. The RuntimeException return type only lets callers write "throw sneakyThrow(e)";
        // the method never returns normally.
        throw (T) thrown;
    }
}
