/*
 * Holds one decoded barcode: the raw bytes and a Latin-1 string of them, the length, the symbology
 * name, the decode time, the bounds and identifier fields unpacked from a seven-entry array. All
 * values are set in the constructor, and only the bounds can be replaced afterwards.
 */
package com.honeywell.barcode;

public class HSMDecodeResult {

	private String barcodeData = "";
	private byte[] barcodeByteData = null;
	private String symbology = "";
	private Integer length = 0;
	private Long decodeTime = 0L;
	private BarcodeBounds bounds = null;

	private long symbologyId = 0;
	private long symbologyExId = 0;
	private int modifier = 0;
	private int modifierEx = 0;
	private char hhpCodeId = 0;
	private char aimCodeLetter = 0;
	private char aimModifier = 0;

	public HSMDecodeResult(byte[] barcodeData, int length, String symbology,
			double decodeTime, BarcodeBounds bounds, long[] symIds) {

		this.barcodeByteData = barcodeData;
		this.barcodeData = convertByteArrayToString(this.barcodeByteData);
		this.length = length;
		this.symbology = symbology;
		// The cast truncates toward zero, so 12.9 becomes 12.
		this.decodeTime = (long) decodeTime;
		this.bounds = bounds;
		// Entries are read by position only when there are exactly seven; any other length leaves
		// all seven identifier fields at 0.
		if (symIds.length == 7) {
			symbologyId = symIds[0];
			symbologyExId = symIds[1];
			modifier = (int) symIds[2];
			modifierEx = (int) symIds[3];
			// Each char cast keeps the low 16 bits of the long.
			hhpCodeId = (char) symIds[4];
			aimCodeLetter = (char) symIds[5];
			aimModifier = (char) symIds[6];
		}
	}

	public String getBarcodeData() {
		return barcodeData;
	}

	public byte[] getBarcodeDataBytes() {
		return barcodeByteData;
	}

	public String getSymbology() {
		return symbology;
	}

	public Integer getBarcodeDataLength() {
		return length;
	}

	public Long getDecodeTime() {
		return decodeTime;
	}

	public BarcodeBounds getBarcodeBounds() {
		return bounds;
	}

	public void setBarcodeBounds(BarcodeBounds barcodeBounds) {
		this.bounds = barcodeBounds;
	}

	public Long getSymbologyId() {
		return symbologyId;
	}

	public Long getSymbologyIdEx() {
		return symbologyExId;
	}

	public Integer getModifierId() {
		return modifier;
	}

	public Integer getModifierExId() {
		return modifierEx;
	}

	public char getCodeId() {
		return hhpCodeId;
	}

	public char getAIMCodeLetter() {
		return aimCodeLetter;
	}

	public char getAIMModifier() {
		return aimModifier;
	}

	// **********************************
	// PRIVATE
	// **********************************

	private String convertByteArrayToString(byte[] barcodeByteData) {
		String temp = "";
		try {
			// ISO-8859-1 maps each byte to the char of the same value from 0 to 255, giving one
			// char per byte; if the conversion throws, for example on null input, the empty string
			// is returned.
			temp = new String(barcodeByteData, "ISO-8859-1");
		} catch (Exception e) {

		}
		return temp;
	}

}
