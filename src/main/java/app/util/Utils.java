/*
 * Static helpers with no shared state, each independent of the others. They cover Kotlin coroutine
 * Job checks on a CoroutineContext, small array copy, allocation and clearing routines,
 * dp-to-pixel rounding, and reading author and story fields from StoryItem subtypes with fixed
 * fallbacks. The rest are HTTP method tests and a lenient formatter that fills %s placeholders.
 */
package app.util;

import android.content.Context;

import com.example.facebook.catcher.data.stories.FBChildStoryItem;

import kotlin.jvm.internal.Intrinsics;

import com.iab.omid.library.mopub.ScriptInjector;

import story.StoryItem;

import kotlin.coroutines.CoroutineContext;

import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;

import catchinfo.CatchVideoInfoContract;

import model.DownloadInfo;
import model.DownloadRequest;

import author.AuthorInfo;

import kotlinx.coroutines.Job;

public class Utils {

    /**
     * Cancels the Job stored in the context under Job.Key. If no job is present, nothing
     * happens.
     */
    public static final void cancel(CoroutineContext context, CancellationException cause) {
        // The Job.Key lookup gives null when the context carries no job.
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /**
     * cause, mask and marker are all ignored; the job is cancelled with a null cause.
     */
    public static void cancelDefault(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancel(context, null);
    }

    /**
     * Arrays.copyOf truncates or pads with nulls, so a three-element array copied to size 5 gains
     * two trailing nulls, and a negative size throws NegativeArraySizeException.
     */
    public static final <E> E[] copyOfArray(E[] array, int newSize) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        E[] copy = Arrays.copyOf(array, newSize);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources()
                .getDisplayMetrics()
                .density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, so 5 instead of 4.
        return (int) (dp * density + 0.5f);
    }

    /**
     * A context with no job never throws; an existing job that is no longer active throws its own
     * cancellation exception to stop the caller.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Only the two StoryItem subtypes carry an avatar URL; any other value, null included since
     * instanceof is false for null, gives an empty string. A null getter result makes the
     * Intrinsics check throw NullPointerException.
     */
    public static final String avatarUrlOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            String avatarUrl = detail.detail.getAvatarUrl();
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "detail.avatarUrl");
            return avatarUrl;
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String avatarUrl = preview.preview.getAvatarUrl();
            Intrinsics.checkNotNullExpressionValue(avatarUrl, "preview.avatarUrl");
            return avatarUrl;
        } else {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    public static final <E> E[] newNullArray(int capacity) {
        if (capacity >= 0) {
            return (E[]) new Object[capacity];
        }
        throw new IllegalArgumentException("capacity must be non-negative.");
    }

    public static final <E> void clearElement(E[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        array[index] = null;
    }

    /**
     * fromIndex is inclusive and toIndex exclusive, so clearRange(a, 2, 2) clears nothing, and an
     * index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public static final <E> void clearRange(E[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        for (int i = fromIndex; i < toIndex; i++) {
            array[i] = null;
        }
    }

    /**
     * The author's name wins whenever it is non-null, even if empty. Without one, the download
     * request's title is used, and if any link in that chain is null the result is an empty
     * string.
     */
    public static final String resolveTitle(CatchVideoInfoContract.CatchVideoInfoModel model) {
        String authorName;
        AuthorInfo authorInfo = model.authorInfo;
        if (authorInfo == null) {
            authorName = null;
        } else {
            authorName = authorInfo.name;
        }
        if (authorName == null) {
            String title = "";
            DownloadInfo downloadInfo = model.downloadInfo;
            if (downloadInfo != null) {
                DownloadRequest downloadRequest = downloadInfo.getRequest();
                if (downloadRequest != null) {
                    title = downloadRequest.getTitle();
                    if (title != null) {
                        return title;
                    }
                }
            }
            return "";
        }
        return authorName;
    }

    /**
     * Only the first child of a detail item is read. An empty child list or a child of another
     * subtype gives an empty string, while a StoryItem of neither kind gives "no_id".
     */
    public static final String ownerIdOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            FBChildStoryItem child = null;
            if (!detail.detail.getChild().isEmpty()) {
                child = (FBChildStoryItem) detail.detail.getChild().get(0);
            }
            if (child instanceof FBChildStoryItem.FBChildStoryItemDetail) {
                FBChildStoryItem.FBChildStoryItemDetail detailChild = (FBChildStoryItem.FBChildStoryItemDetail) child;
                String ownerId = detailChild.getOwnerId();
                Intrinsics.checkNotNullExpressionValue(ownerId, "child.ownerId");
                return ownerId;
            } else if (child instanceof FBChildStoryItem.FBChildStoryItemInfo) {
                FBChildStoryItem.FBChildStoryItemInfo infoChild = (FBChildStoryItem.FBChildStoryItemInfo) child;
                String ownerId = infoChild.getOwnerId();
                Intrinsics.checkNotNullExpressionValue(ownerId, "child.ownerId");
                return ownerId;
            } else {
                return "";
            }
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String ownerId = preview.preview.getOwnerId();
            Intrinsics.checkNotNullExpressionValue(ownerId, "preview.ownerId");
            return ownerId;
        } else {
            return "no_id";
        }
    }

    /**
     * Only a first child of the Detail kind carries a preview URL, so an Info child, like an empty
     * child list, gives an empty string.
     */
    public static final String previewUrlOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            FBChildStoryItem child = null;
            if (!detail.detail.getChild().isEmpty()) {
                child = (FBChildStoryItem) detail.detail.getChild().get(0);
            }
            if (child instanceof FBChildStoryItem.FBChildStoryItemDetail) {
                FBChildStoryItem.FBChildStoryItemDetail detailChild = (FBChildStoryItem.FBChildStoryItemDetail) child;
                String previewUrl = detailChild.getPreviewUrl();
                Intrinsics.checkNotNullExpressionValue(previewUrl, "child.previewUrl");
                return previewUrl;
            }
            return "";
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String previewUrl = preview.preview.getPreviewUrl();
            Intrinsics.checkNotNullExpressionValue(previewUrl, "preview.previewUrl");
            return previewUrl;
        } else {
            return "";
        }
    }

    /**
     * Same pattern as avatarUrlOf: the two known subtypes supply the name, anything else gives an
     * empty string.
     */
    public static final String userNameOf(StoryItem storyItem) {
        if (storyItem instanceof StoryItem.DetailStoryItem) {
            StoryItem.DetailStoryItem detail = (StoryItem.DetailStoryItem) storyItem;
            String userName = detail.detail.getUserName();
            Intrinsics.checkNotNullExpressionValue(userName, "detail.userName");
            return userName;
        } else if (storyItem instanceof StoryItem.PreviewStoryItem) {
            StoryItem.PreviewStoryItem preview = (StoryItem.PreviewStoryItem) storyItem;
            String userName = preview.preview.getUserName();
            Intrinsics.checkNotNullExpressionValue(userName, "preview.userName");
            return userName;
        } else {
            return "";
        }
    }

    public static String injectScript(String script, String html) {
        return ScriptInjector.injectScriptContentIntoHtml(script, html);
    }

    /**
     * Matching is exact and case-sensitive, so "post" gives false, and a null method throws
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
     * Fills each %s in order with the next argument, and the args array is overwritten in place
     * with the string form of each argument.
     */
    public static String format(String template, Object... args) {
        // A null template becomes the four-character text "null" instead of failing.
        template = String.valueOf(template);

        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            try {
                // A null argument becomes "null". If toString throws, the error is logged and the
                // argument is replaced by a marker naming its class, identity hash and the
                // exception class.
                arg = String.valueOf(arg);
            } catch (Exception e) {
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
        // Trace: template "a %s b" with args 1 and 2 gives "a 1 b" here and then " [2]" below.
        // With template "%s%s" and one arg, the result is "1%s", since spare placeholders stay as
        // written.
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // Skips the two characters of the placeholder so the next search starts after it.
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
     * Any method except exact "GET" and "HEAD" passes, so "OPTIONS" and lowercase "get" both give
     * true.
     */
    public static boolean canHaveBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

}
