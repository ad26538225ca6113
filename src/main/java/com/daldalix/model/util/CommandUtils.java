/*
 * Static helpers for command offers, for routing command results into SingleSubjects, for parsing,
 * joining and ordering URI lists, and for SHA-256 hex digests.
 */
package com.daldalix.model.util;

import bsc.api.basic.commands.offer.AOffer;
import bsc.api.IApiObject;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.ObjectResult;
import bsc.api.transport.result.Result;

import io.reactivex.subjects.SingleSubject;

import io.reactivex.functions.BiFunction;

import java.net.URI;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommandUtils {

    public static boolean hasCommand(Collection<AOffer<?>> commandOffers, String commandName) {
        // Entries are read as Object, so non-AOffer entries that got in through raw types, and
        // null entries, are logged and skipped rather than failing; the method returns true at the
        // first name match.
        for (Object offer : commandOffers) {
            if (offer instanceof AOffer) {
                if (((AOffer) offer).getCommandName().equals(commandName)) {
                    return true;
                }
            }
            else if (offer != null) {
                timber.log.Timber.w("Found instance of type %s but expected type AOffer", offer.getClass().getName());
            }
            else {
                timber.log.Timber.w("Found null but expected instance of type AOffer");
            }
        }
        return false;
    }

    public static List<URI> parseUris(String uris) {
        List<URI> result = new ArrayList<>();
        if (uris != null) {
            // Splits on commas without trimming, so "a,b" gives [a, b], while " b" would make
            // URI.create throw because of the space.
            for (String uri : Arrays.asList(uris.split(","))) {
                result.add(URI.create(uri));
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T extends IApiObject, S extends SingleSubject> boolean handleResult(Object o, Object o2, BiFunction<ObjectResult<T>, S, Void> handler, String commandName) {
        // o must be the SingleSubject that receives the result. An exception thrown by the handler
        // is passed to it as onError.
        S resultEmitter = (S) o;
        if (o2 instanceof ObjectResult) {
            try {
                handler.apply((ObjectResult<T>) o2, resultEmitter);
            } catch (Exception e) {
                resultEmitter.onError(e);
            }
        } else {
            CommandUtils.handleFailure(o2, resultEmitter, commandName);
        }

        // Returns true in every case, whether the result was handled or failed.
        return true;
    }

    /**
     * Returns the first offer whose command name matches, or null when none does.
     */
    public static AOffer findOffer(Collection<AOffer> offers, String commandName) {
        for (AOffer offer : offers) {
            if (offer.getCommandName().equals(commandName)) {
                return offer;
            }
        }
        return null;
    }

    public static List<URI> sortUris(Map uris, List<URI> savedUrisOrder) {
        List<URI> uriList = new ArrayList<>();
        // URIs in the saved order come first, but only when the map holds a non-null value for
        // them. The remaining keys follow in the map's iteration order, so saved [b, a] with keys
        // {a, c, b} gives [b, a, c].
        for (URI savedUri : savedUrisOrder) {
            if (uris.get(savedUri) != null) {
                uriList.add(savedUri);
            }
        }

        for(URI uri : (Set<URI>)uris.keySet()) {
            if (!uriList.contains(uri)) {
                uriList.add(uri);
            }
        }

        return uriList;
    }

    public static void handleFailure(Object o, SingleSubject resultEmitter, String commandName) {
        // A FailResult becomes an error carrying its error type as text. Any other object must be
        // a Result, otherwise the cast below throws ClassCastException.
        if (o instanceof FailResult) {
            String msg = String.format("RECEIVED FAIL RESULT FOR %s, ErrorMessage: ", commandName);
            msg += ((FailResult) o).getErrorType();
            resultEmitter.onError(new Exception(((FailResult) o).getErrorType().toString()));
        }
        else {
            String msg = String.format("RECEIVED UNEXPECTED RESULT FOR %s: ", commandName);
            msg += ((Result)o).getResultType();
            resultEmitter.onError(new Exception(msg));
        }
    }

    public static String sha256Hex(String source) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(source.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns the signed byte into 0–255, so -1 gives "ff" and 10
                // gives "a", which is padded to "0a"; the 32 bytes become 64 upper-case hex
                // characters.
                String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString().toUpperCase();
        } catch (Exception ex) {
            // Any failure, such as a null source, is logged and null is returned.
            timber.log.Timber.e(ex);
        }
        return null;
    }

    public static String joinUris(List<URI> uriList) {
        // A null or empty list gives null, not an empty string.
        if (uriList != null && !uriList.isEmpty()) {
            StringBuilder uris = new StringBuilder();
            for (URI uri : uriList) {
                uris.append(uri.toString());
                if (uriList.indexOf(uri) < uriList.size() - 1) {
                    uris.append(",");
                }
            }
            return uris.toString();
        }
        return null;
    }
}
