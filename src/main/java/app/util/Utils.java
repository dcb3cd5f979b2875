package app.util;

import android.content.Context;

import app.setup.HtmlPatterns;

import kotlin.jvm.internal.Intrinsics;

import f.HtmlInjector;

import hh.DownloadController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import of.CatchVideoInfoContract;

import model.DownloadInfo;
import model.DownloadRequest;

import author.AuthorInfo;

import w1.StringChecks;

import xh.Job;

public class Utils {

    /**
     * Cancels the Job stored in the context under Job.b_2.s. If no job is present, nothing
     * happens.
     */
    public static final void cancel(DownloadController context, CancellationException cause) {
        int q = Job.q;
        Job job = context.get(Job.b_2.s);
        if (job != null) {
            job.a(cause);
        }
    }

    /**
     * mask and marker are ignored, and the cause passed on is always null whatever the caller
     * gives.
     */
    public static void cancelDefault(DownloadController context, CancellationException cause, int mask, Object marker) {
        cancel(context, null);
    }

    /**
     * Growing pads the copy with nulls and shrinking truncates it. A negative size throws
     * NegativeArraySizeException.
     */
    public static final <E> E[] copyOfArray(E[] array, int newSize) {
        Intrinsics.j(array, "<this>");
        E[] array2 = Arrays.copyOf(array, newSize);
        Intrinsics.i(array2, "copyOf(this, newSize)");
        return array2;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources()
                .getDisplayMetrics()
                .density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 3dp at density 1.5 gives 4.5+0.5 = 5, and 10dp at 2.625 gives 26.75, which becomes 26.
        return (int) (dp * density + 0.5f);
    }

    public static final void ensureActive(DownloadController downloadController) {
        int q = Job.q;
        Job job = downloadController.get(Job.b_2.s);
        // Throws the job's exception only when a job exists and is no longer active. A context
        // without a Job never throws.
        if (job != null && !job.isActive()) {
            throw job.g();
        }
    }

    @SuppressWarnings("unchecked")
    public static final <E> E[] newNullArray(int capacity) {
        if (capacity >= 0) {
            return (E[]) new Object[capacity];
        }
        throw new IllegalArgumentException(
                "capacity must be non-negative."
                        .toString());
    }

    public static final <E> void clearElement(E[] eArr, int index) {
        Intrinsics.j(eArr, "<this>");
        eArr[index] = null;
    }

    /**
     * toIndex is exclusive. A fromIndex at or above toIndex clears nothing.
     */
    public static final <E> void clearRange(E[] eArr, int fromIndex, int toIndex) {
        Intrinsics.j(eArr, "<this>");
        for (int i = fromIndex; i < toIndex; i++) {
            eArr[i] = null;
        }
    }

    /**
     * Prefers the author name, then the download request title, then "". The result is never null.
     */
    public static final String resolveTitle(CatchVideoInfoContract.CatchVideoInfoModel model) {
        String str;
        AuthorInfo authorInfo = model.author;
        if (authorInfo == null) {
            str = null;
        } else {
            str = authorInfo.name;
        }
        if (str == null) {
            String str2 = "";
            DownloadInfo downloadInfo = model.downloadInfo;
            if (downloadInfo != null) {
                DownloadRequest downloadRequest = downloadInfo.request;
                if (downloadRequest != null) {
                    str2 = downloadRequest.title;
                    if (str2 != null) {
                        return str2;
                    }
                }
            }
            return "";
        }
        return str;
    }

    public static String injectScript(String script, String html) {
        Pattern pattern = HtmlPatterns.HEAD_OPEN;
        String wrapped = "<script type=\"text/javascript\">" + script + "</script>";
        StringChecks.checkNotEmpty(html, "HTML is null or empty");
        // Pre-compute comment ranges to avoid injecting into <!-- ... -->
        ArrayList<int[]> commentRanges = new ArrayList<>();
        int searchFrom = 0;
        int len = html.length();
        // Each range stores the index of "<!--" and the index of its "-->". For example,
        // "a<!--b-->c" gives {1, 6}. An unterminated comment is excluded to the end of the text.
        while (searchFrom < len) {
            int start = html.indexOf("<!--", searchFrom);
            if (start < 0) break;
            int end = html.indexOf("-->", start);
            if (end < 0) {
                commentRanges.add(new int[]{start, len});
                break;
            }
            commentRanges.add(new int[]{start, end});
            searchFrom = end + 3;
        }
        int[][] excluded = commentRanges.toArray(new int[commentRanges.size()][]);

        // The capacity is only a size hint: the html length plus the script length plus slack.
        StringBuilder builder = new StringBuilder(len + wrapped.length() + 16);
        // Anchors are tried in this order: HEAD_CLOSE, HEAD_OPEN, BODY_CLOSE, BODY_OPEN,
        // HTML_CLOSE, HTML_OPEN, DOCTYPE. If none reports success, HtmlInjector.inject is used.
        if (HtmlPatterns.insertBefore(html, builder, HtmlPatterns.HEAD_CLOSE, wrapped, excluded)) {
            return builder.toString();
        }
        if (HtmlPatterns.insertAfter(html, builder, HtmlPatterns.HEAD_OPEN, wrapped, excluded)) {
            return builder.toString();
        }
        if (HtmlPatterns.insertBefore(html, builder, HtmlPatterns.BODY_CLOSE, wrapped, excluded)) {
            return builder.toString();
        }
        if (HtmlPatterns.insertAfter(html, builder, HtmlPatterns.BODY_OPEN, wrapped, excluded)) {
            return builder.toString();
        }
        if (HtmlPatterns.insertBefore(html, builder, HtmlPatterns.HTML_CLOSE, wrapped, excluded)) {
            return builder.toString();
        }
        if (HtmlPatterns.insertAfter(html, builder, HtmlPatterns.HTML_OPEN, wrapped, excluded)) {
            return builder.toString();
        }
        if (HtmlPatterns.insertAfter(html, builder, HtmlPatterns.DOCTYPE, wrapped, excluded)) {
            return builder.toString();
        }
        return HtmlInjector.inject(wrapped, html);
    }

    /**
     * The match is exact and case-sensitive, so "post" returns false. A null method throws a
     * NullPointerException.
     */
    public static boolean requiresBody(String method) {
        return method.equals("POST")
                || method.equals("PATCH")
                || method.equals("PUT")
                || method.equals("DELETE")
                || method.equals("MOVE");
    }

    /**
     * Lenient formatting. Each argument is first converted with String.valueOf, and the caller's
     * args array is overwritten with the strings. A toString that throws is logged and replaced by
     * a marker, so formatting still succeeds.
     */
    public static String format(String template, Object... args) {
        template = String.valueOf(template);

        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            try {
                arg = String.valueOf(arg);
            } catch (Exception e) {
                // Built from the class name and identity hash, because toString has just failed.
                String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
            args[index] = arg;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // Only "%s" is recognised, and any other text is copied as is. For example,
        // format("a%sb%s", 1) gives "a1b%s".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Case-sensitive. Any method other than exactly "GET" or "HEAD" counts, including unknown
     * ones.
     */
    public static boolean canHaveBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

}
