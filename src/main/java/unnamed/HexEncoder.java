package unnamed;

import java.util.Arrays;

public final class HexEncoder {
	private static final String hexDigits = "0123456789abcdef";

	// entries 0-255 hold the high-nibble digit of a byte, entries 256-511 the low-nibble digit
	public static final char[] hexChars = new char[512];
	
	static {
		for (int i = 0; i < 256; ++i) {
			hexChars[i] = hexDigits.charAt(i >>> 4); //take 4 MSB bits, remap to '0' thru 'f'
			hexChars[0x100 | i] = hexDigits.charAt(i & 0xF); //take 4 LSB bits, remap to '0' thru 'f', stored in the upper half
		}
		
		byte[] hexdecode = new byte[128];
		Arrays.fill(hexdecode, (byte) -1); //-1 marks an invalid char
		for (byte b = 0; b < 16; b++) {
			hexdecode[hexDigits.charAt(b)] = b; //digit '0' thru 'f' are mapped to byte values
		}
	}

	/**
	 * Writes 16 lowercase hex chars, highest byte first, into cArray[i] to cArray[i + 15]. For
	 * example, 255L gives "00000000000000ff".
	 */
	public static void encodeLong(long l, char[] cArray, int i) {		
		byte b7 = (byte) ((l >> 56) & 0xFF);
		byte b6 = (byte) ((l >> 48) & 0xFF);
		byte b5 = (byte) ((l >> 40) & 0xFF);
		byte b4 = (byte) ((l >> 32) & 0xFF);
		byte b3 = (byte) ((l >> 24) & 0xFF);
		byte b2 = (byte) ((l >> 16) & 0xFF);
		byte b1 = (byte) ((l >> 8)  & 0xFF);
		byte b0 = (byte) ((l)       & 0xFF);
		
		encodeByte(b7, cArray, i);
		encodeByte(b6, cArray, i + 2);
		encodeByte(b5, cArray, i + 4);
		encodeByte(b4, cArray, i + 6);
		encodeByte(b3, cArray, i + 8);
		encodeByte(b2, cArray, i + 10);
		encodeByte(b1, cArray, i + 12);
		encodeByte(b0, cArray, i + 14);
	}
	
	public static void encodeByte(byte b, char[] cArray, int i) {	
		// The mask maps negative bytes to 0-255, so (byte) -1 reads index 255 and writes "ff".
		int bint = b & 0xFF;
		cArray[i] = hexChars[bint];
		cArray[i + 1] = hexChars[0x100 | bint];
	}
}
