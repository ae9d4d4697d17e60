/*
 * Holds the client that request handlers share and turns a pending MSL request into its body and
 * headers. readResponse first waits on the request's future and unwraps execution failures. If the
 * reply carries an error header, it runs a matching action and throws. Otherwise it drains the
 * response stream into bytes. Headers come from the request's NetworkRequest2 callback, keyed by
 * the hash code of the stream's source, so the callback must be set on the PendingRequest before
 * readResponse is called.
 */
package app.deviceid2;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import app.actions.Action;
import app.actions.DisconnectAction;
import app.actions.LogoutAction;
import app.actions.StateReportAction;
import app.msl.client.MslClientBase;
import app.msl.client.PendingRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import msl.message.AccessTokenRecoveryBlock;
import msl.message.CryptoContext;
import msl.message.MessageContext;
import msl.message.MslResponse;

public abstract class BaseRequestHandler {
    /**
     * Message of the IllegalStateException thrown when the future yields null; initStrings sets it
     * at class load.
     */
    static String logTag;
    public final MslClientBase msl;

    static {
        initStrings(false);
    }

    public BaseRequestHandler(MslClientBase mslClientBase) {
        this.msl = mslClientBase;
    }

    public final ResponseResult readResponse(PendingRequest pendingRequest) {
        try {
            Future<? extends MslResponse> future = pendingRequest.pending;
            AccessTokenRecoveryBlock responseStream;
            try {
                // get blocks until the request completes.
                MslResponse mslResponse = future.get();
                if (mslResponse == null) {
                    String str = logTag;
                    throw new IllegalStateException(str);
                }
                responseStream = mslResponse.stream;
            } catch (ExecutionException e) {
                Objects.toString(pendingRequest.callback);
                Throwable cause = e.getCause();
                if (cause instanceof MslException) {
                    throw ((MslException) cause);
                }
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            } catch (InterruptedException e2) {
                throw new RuntimeException(e2);
            }
            Objects.toString(pendingRequest.callback);
            CryptoContext cryptoContext = responseStream.header;
            // A header that is a MessageContext marks an error reply. Such a reply never reaches
            // the body-reading loop, because after the optional action the code always throws
            // MslErrorException.
            MessageContext messageContext = cryptoContext instanceof MessageContext ? (MessageContext) cryptoContext : null;
            if (messageContext != null) {
                MslClientBase mslClientBase = this.msl;
                mslClientBase.getClass();
                messageContext.encoding.name();
                messageContext.encoding.getValue();
                int i = messageContext.index;
                // Three specific index values map to a disconnect, logout or state-report action.
                // Any other value runs no action but still throws.
                Action action = i == 106046 ? new DisconnectAction(messageContext, mslClientBase) : i == 106030 ? new LogoutAction(messageContext, mslClientBase) : i == 204055 ? new StateReportAction(messageContext, mslClientBase) : null;
                if (action != null) {
                    action.execute();
                }
                throw new MslErrorException(messageContext);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Each read takes at most 16384 bytes. If every read fills the buffer, a 40000-byte
            // body takes reads of 16384, 16384 and 7232 bytes before read returns -1.
            byte[] bArr = new byte[16384];
            while (true) {
                int read = responseStream.read(bArr, 0, 16384);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            NetworkRequest2 networkRequest2 = pendingRequest.callback;
            InputStream inputStream = responseStream.source;
            if (inputStream != null) {
                inputStream.hashCode();
            }
            InputStream inputStream2 = responseStream.source;
            // A null source uses key 0. getHeaders returns an empty map when no handle is stored
            // under the key.
            Map headers = networkRequest2.getHeaders(inputStream2 != null ? inputStream2.hashCode() : 0);
            return new ResponseResult(byteArray, headers);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as MslException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable as is. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Passing true only repeats the assignment through one recursive call with false.
     */
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        logTag = StringDecoder.decode("");
    }
}
