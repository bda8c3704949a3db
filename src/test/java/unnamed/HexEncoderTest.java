/*
 * Checks that encodeLong writes sixteen lowercase hex digits at the offset, highest byte first,
 * and that encodeByte writes two, leaving the other characters untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class HexEncoderTest {
	@Test
	public void encodesHighestByteFirstAtTheOffset() {
		char[] out = new char[20];
		Arrays.fill(out, '.');
		HexEncoder.encodeLong(0x0123456789abcdefL, out, 2);
		assertEquals("..0123456789abcdef..", new String(out));

		// (byte) -1 must give ff and (byte) 0x80 must give 80, with no sign extension.
		HexEncoder.encodeByte((byte) -1, out, 0);
		HexEncoder.encodeByte((byte) 0x80, out, 18);
		assertEquals("ff0123456789abcdef80", new String(out));
	}
}
