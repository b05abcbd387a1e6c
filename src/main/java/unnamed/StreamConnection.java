/*
 * Writes each Sentry event to an output stream as text: a "Sentry event:" header line, the event
 * written by the marshaller, then a newline, all UTF-8, flushed after every event. doSend is
 * synchronized so events from several threads do not interleave on the stream, and any IOException
 * is rethrown as ConnectionException. marshaller must hold a JsonMarshaller before the first
 * send; close closes the stream.
 */
package unnamed;

import io.sentry.connection.AbstractConnection;
import io.sentry.connection.ConnectionException;
import io.sentry.event.Event;
import io.sentry.marshaller.Marshaller;
import io.sentry.marshaller.json.JsonMarshaller;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class StreamConnection extends AbstractConnection {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public Marshaller marshaller;
    public final OutputStream outputStream;

    public StreamConnection(OutputStream outputStream) {
        super(null, null);
        this.outputStream = outputStream;
    }

    @Override
    public synchronized void doSend(Event event) throws ConnectionException {
        try {
            this.outputStream.write("Sentry event:\n".getBytes(UTF8));
            ((JsonMarshaller) this.marshaller).marshall(event, this.outputStream);
            this.outputStream.write("\n".getBytes(UTF8));
            this.outputStream.flush();
        } catch (IOException e) {
            throw new ConnectionException("Couldn't sent the event properly", e);
        }
    }

    @Override
    public void close() throws IOException {
        this.outputStream.close();
    }
}
