/*
 * Wraps AES around one session: the constructor draws a random 16-byte IV and creates a single
 * AES/CBC/PKCS5Padding cipher that each instance method re-initialises with the caller's key. Byte
 * and stream methods use the session IV unless one is passed, so both sides must share it,
 * optionally embedded in a 32-byte block by getIVWithOffset. Static helpers add hex conversion,
 * CRC32 checksums and a separate hex-string AES pair.
 */
package com.syravan.unite.crypto;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Random;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CrypterSession
{
	private static final String HEX = "0123456789ABCDEF";
	private static final int IV_LENGTH = 16;
	/**
	 * Shared by every instance and thread; getHash resets it before each use so earlier input does
	 * not carry into a new checksum.
	 */
	private static CRC32 crc32CheckSum = new CRC32();
	
	private Random randomiser = null;
	private Cipher cipher = null;

	private byte[] bytesIV = null;

	public CrypterSession()
	{
		try
		{
			Log.d("CRYPTO_DEBUG", "----- Creating CrypterSession -----");
			// The random source must exist before refreshIV, which draws the IV from it.
			randomiser = new SecureRandom();
			refreshIV();
			bytesIV = getIV();
			
			Log.d("CRYPTO_DEBUG", "Generated IV: " + new String(bytesIV));
			cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		}
		catch(Exception e)
		{
			// Failures are only logged; if getInstance threw, cipher stays null and the instance
			// methods that use it return null.
			Log.e("CRYPTO_DEBUG","Error instantiating CrypterSession!");
			Log.e("CRYPTO_DEBUG", "Error message: " + e.getMessage());
		}
	}
	
	// ------------------------------------------------------------------------------

	public static String byteToHex(final byte[] byteToConvert)
	{
		if (byteToConvert == null || byteToConvert.length == 0)
			return null;
		else
		{
			final StringBuilder hex = new StringBuilder(byteToConvert.length << 1);
			// The mask undoes sign extension: byte 0xA3 is -93, b >> 4 gives -6, masked to 10, so
			// the pair is 'A' then '3'.
			for (final byte b : byteToConvert)
				hex.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
			return hex.toString();
		}
	}

	/**
	 * Returns the CRC32 of the string's bytes in the platform default charset, a value from 0 to
	 * 2^32-1 held in a long; null input gives 0.
	 */
	public static long getHash(String dataToHash)
	{
		Log.d("CRYPTO_DEBUG", "----- Hashing STARTED -----");

		if(dataToHash != null && dataToHash != "")
		{

			long hashResult = 0;
	
			long startTime = System.currentTimeMillis();
	
			crc32CheckSum.reset();
			crc32CheckSum.update(dataToHash.getBytes());
	
			hashResult = crc32CheckSum.getValue();
	
			long executionTime = System.currentTimeMillis() - startTime;
	
			Log.d("CRYPTO_DEBUG", "Elapsed time: " + Long.toString(executionTime));
			Log.d("CRYPTO_DEBUG", "Text to hash: " + dataToHash);
			Log.d("CRYPTO_DEBUG", "Hash value: " + hashResult);
			Log.d("CRYPTO_DEBUG", "----- Hashing DONE -----");
	
			return hashResult;
		}
		else
			return 0;
	}
	
	public static byte[] hexToByte(String hexString)
	{
		// Reads two characters per byte and ignores an odd trailing one: "FF0" gives len 1, and
		// Integer.valueOf yields 255, which byteValue narrows to -1. Null or non-hex input throws.
		int len = hexString.length() >> 1;
		byte[] hexArray = new byte[len];
		for (int i = 0; i < len; i++)
			hexArray[i] = Integer.valueOf(hexString.substring(i << 1, (i << 1) + 2),16).byteValue();
		return hexArray;
	}
	
	// ------------------------------------------------------------------------------

	public byte[] decrypt(byte[] cipherKey, byte[] textToDecrypt)
	{
		// Uses the session IV, so the data must have been encrypted with that same IV, with no
		// refreshIV in between.
		return decrypt(cipherKey, bytesIV, textToDecrypt);
	}

	
	public byte[] decrypt(byte[] cipherKey, byte[] iv, byte[] textToDecrypt)
	{
		if(textToDecrypt != null && textToDecrypt.length != 0)
		{
			try
			{
				Log.d("CRYPTO_DEBUG", "----- Decryption STARTED -----");
				
				long startTime = System.currentTimeMillis();
				
				// The key must be 16, 24 or 32 bytes or init throws and the catch returns null;
				// re-initialising the one shared cipher also discards the state of any stream
				// returned earlier.
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cipherKey, "AES"), new IvParameterSpec(iv));
				
				byte[] plainText = cipher.doFinal(textToDecrypt);
				
				long executionTime = System.currentTimeMillis() - startTime;
				
				Log.d("CRYPTO_DEBUG", "Elapsed time: " + Long.toString(executionTime));
				Log.d("CRYPTO_DEBUG", "Encrypted text (hex): " + textToDecrypt);
				Log.d("CRYPTO_DEBUG", "Decrypted text: " + plainText);
				Log.d("CRYPTO_DEBUG", "------ Decryption DONE -----");
				
				return plainText;
			}
			catch(Exception e)
			{
				Log.e("CRYPTO_DEBUG","Error decrypting text: \n\t" + textToDecrypt);
				Log.e("CRYPTO_DEBUG", "Error message: " + e.getMessage());
				
				return null;
			}
		}
		else
			return null;
	}
	
	/**
	 * Decrypts a hex-encoded AES string.
	 * 
	 * @param cipherKey
	 * @param textToDecrypt
	 * @return Decrypted string val
	 */
	public static String decryptAES(String cipherKey, String textToDecrypt)
	{
		// Null marks both empty input and any failure, such as a key whose default-charset bytes
		// are not 16, 24 or 32 long, or text that is not hex from encryptAES.
		String cleartext = null;

		if (textToDecrypt != null && textToDecrypt != "")
		{
			try
			{
				byte[] bytesKey = cipherKey.getBytes();
				byte[] bytesEncryptedString = hexToByte(textToDecrypt);
				SecretKeySpec key = new SecretKeySpec(bytesKey, "AES");
				// Plain "AES" leaves mode and padding to the provider's defaults and is
				// initialised without an IV, unlike the session cipher; encryptAES uses the same
				// transformation so the two round-trip.
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, key);
				byte[] decryptedData = cipher.doFinal(bytesEncryptedString);
				cleartext = new String(decryptedData);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		return cleartext;
	}

	/**
	 * The stream decrypts lazily through the shared cipher, so other calls on this session must
	 * wait until it has been read; any setup error yields null.
	 */
	public CipherInputStream decryptInputStream(InputStream encryptedFile, String cipherKey)
	{
		CipherInputStream cipherInputStream = null;
		
		try
		{
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cipherKey.getBytes(), "AES"), new IvParameterSpec(bytesIV));
			cipherInputStream = new CipherInputStream(encryptedFile, cipher);
		}
		catch(Exception e)
		{
		}
		
		return cipherInputStream;
	}

	/**
	 * Encrypts a string.
	 * @param cipherKey encryption key
	 * @param textToEncrypt string to encrypt
	 * @return an encrypted string
	 */

	public static String encryptAES(String cipherKey, String textToEncrypt)
	{
		String ciphertextHex = null;

		try
		{
			byte[] bytesKey = cipherKey.getBytes();
			SecretKeySpec key = new SecretKeySpec(bytesKey, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			byte[] encryptedData = cipher.doFinal(textToEncrypt.getBytes());
			ciphertextHex = byteToHex(encryptedData);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return ciphertextHex;
	}
	
	/**
	 * 
	 * @param cipherKey
	 * @param textToEncrypt
	 * @return Encrypted val in byte stream
	 */
	public byte[] encrypt(byte[] cipherKey, byte[] textToEncrypt)
	{
		return encrypt(cipherKey, bytesIV, textToEncrypt);
	}

	public byte[] encrypt(byte[] cipherKey, byte[] iv, byte[] textToEncrypt)
	{
		
		// CBC with PKCS5 padding adds 1 to 16 bytes: 5 input bytes give 16, exactly 16 give 32.
		if(textToEncrypt != null && textToEncrypt.length != 0)
		{
			try
			{
				Log.d("CRYPTO_DEBUG", "----- Encryption STARTED -----");
	
				long startTime = System.currentTimeMillis();
	
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cipherKey, "AES"), new IvParameterSpec(iv));
				byte[] cipherText = cipher.doFinal(textToEncrypt);
	
				long executionTime = System.currentTimeMillis() - startTime;
	
				Log.d("CRYPTO_DEBUG", "Elapsed time: " + Long.toString(executionTime));
				Log.d("CRYPTO_DEBUG", "Encrypted text (hex): " + cipherText);
				Log.d("CRYPTO_DEBUG", "------ Encryption DONE -----");
	
				return cipherText;
			}
			catch(Exception e)
			{
				Log.e("CRYPTO_DEBUG","Error encrypting text: \n\t" + textToEncrypt);
				Log.e("CRYPTO_DEBUG", "Error message: " + e.getMessage());
				return null;
			}
		}
		else
			return null;
	}

	/**
	 * Written bytes pass through the shared cipher; the final padded block is produced only when
	 * the stream is closed.
	 */
	public CipherOutputStream encryptOutputStream(OutputStream decryptedFile, String cipherKey)
	{
		CipherOutputStream cipherOutputStream = null;
		
		try
		{
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cipherKey.getBytes(), "AES"), new IvParameterSpec(bytesIV));
			cipherOutputStream = new CipherOutputStream(decryptedFile, cipher);
		}
		catch(Exception e)
		{
		}
		
		return cipherOutputStream;
	}
	
	
	// ------------------------------------------------------------------------------

	public byte[] getIV()
	{
		// Returns the live array, so changes by the caller alter the session IV.
		return bytesIV;
	}
	
	/**
	 * Returns a 32-byte block with the current IV placed at the given offset,
	 * surrounded by random padding bytes.
	 */
	public byte[] getIVWithOffset(int offset)
	{
		// Offset must be 0 to 16: with offset 5, random bytes fill 0-4, the IV fills 5-20 and the
		// remaining random bytes fill 21-31; outside that range arraycopy throws.
		byte[] finalIV = new byte[32];
		
		byte[] temp = new byte[IV_LENGTH];
		randomiser.nextBytes(temp);
		
		System.arraycopy(temp, 0, finalIV, 0, offset);
		System.arraycopy(bytesIV, 0, finalIV, offset, IV_LENGTH);
		System.arraycopy(temp, offset, finalIV, offset + IV_LENGTH, finalIV.length - offset - IV_LENGTH);
		
		return finalIV;		
	}
	
	public void refreshIV()
	{
		// A new array is assigned, so data encrypted earlier can only be decrypted if the caller
		// kept the old IV.
		bytesIV = new byte[IV_LENGTH];
		randomiser.nextBytes(bytesIV);
		
		Log.d("CRYPTO_DEBUG", "----- Refreshed IV (hex) -----");
	}

}
