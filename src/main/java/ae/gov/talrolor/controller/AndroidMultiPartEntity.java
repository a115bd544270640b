/*
 * Wraps the stream given to writeTo so that every byte of the multipart body is counted, and the
 * running total is passed to the listener on the writing thread.
 */
package ae.gov.talrolor.controller;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * A multipart body that reports to its listener how many bytes have been written so far.
 */
public class AndroidMultiPartEntity extends MultipartEntity {

	public interface ProgressListener {
		void transferred(long num);
	}

	private final ProgressListener listener;

	public AndroidMultiPartEntity(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		super.writeTo(new FilterOutputStream(outstream) {
			long transferred = 0;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				// The whole block goes to out at once, so the listener hears once per block rather
				// than once per byte through write(int).
				out.write(b, off, len);
				transferred += len;
				// The total is cumulative: blocks of 4096 and then 100 bytes report 4096, then
				// 4196.
				listener.transferred(transferred);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				transferred++;
				listener.transferred(transferred);
			}
		});
	}
}
