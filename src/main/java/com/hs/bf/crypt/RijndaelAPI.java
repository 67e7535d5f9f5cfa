package com.hs.bf.crypt;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Rijndael (AES) block cipher: 128-bit blocks, each block on its own (no chaining), lengths in
 * bits. The key is the first keyBits/8 bytes of the key material.
 */
public class RijndaelAPI
{
	public static final int DIR_ENCRYPT = 0;
	public static final int DIR_DECRYPT = 1;

	private Cipher cipher = null;

	public RijndaelAPI()
	{
	}

	/**
	 * Prepares the key for one direction (DIR_ENCRYPT or DIR_DECRYPT).
	 */
	public void makeKey(int direction, int keyBits, byte[] keyMaterial)
	{
		try
		{
			// Uses only the first keyBits/8 bytes; 128 bits takes 16 bytes. Shorter key material
			// fails here and surfaces as IllegalStateException.
			SecretKeySpec key = new SecretKeySpec(keyMaterial, 0, keyBits / 8, "AES");
			// No padding: every call must pass a whole number of 16-byte blocks.
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			// Any direction other than DIR_DECRYPT encrypts.
			cipher.init(direction == DIR_DECRYPT ? Cipher.DECRYPT_MODE : Cipher.ENCRYPT_MODE, key);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot make the Rijndael key: " + e.getMessage(), e);
		}
	}

	/**
	 * Encrypts inputBits (a multiple of 128) of input into output.
	 */
	public void blockEncrypt(byte[] input, int inputBits, byte[] output)
	{
		crypt(input, inputBits, output);
	}

	/**
	 * Decrypts inputBits (a multiple of 128) of input into output.
	 */
	public void blockDecrypt(byte[] input, int inputBits, byte[] output)
	{
		// The direction is the one fixed by makeKey; this call only runs the cipher.
		crypt(input, inputBits, output);
	}

	private void crypt(byte[] input, int inputBits, byte[] output)
	{
		try
		{
			// 256 bits means 32 bytes, from the start of input to the start of output. Without
			// makeKey the cipher is null and this fails as IllegalStateException.
			cipher.doFinal(input, 0, inputBits / 8, output, 0);
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Rijndael block operation failed: " + e.getMessage(), e);
		}
	}
}
