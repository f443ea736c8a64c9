/*
 * Applies one fixed pass of bitwise logic (AND, AND-NOT, OR, XOR) to the words of a CipherState
 * and rewrites many of them in place. The wrapper keeps only the reference it was built with, so
 * every call to process changes that same object, and anyone else holding it sees the change.
 * Inside process, statements read words that earlier statements may already have overwritten.
 * Some words serve as scratch slots several times over, and a few are folded in with XOR after a
 * long run of scratch work, so the statement order is part of the function and cannot be
 * rearranged. There are no branches, loops or array reads, so the work done never depends on the
 * word values.
 */
package unnamed;

/**
 * Implements Permutation by mutating the CipherState it wraps rather than the byte arrays passed
 * to process, so callers read the result from that state object.
 */
final class StateTransform implements Permutation
{
	/**
	 * Stored as a reference, not a copy: the words changed by process are the caller's own state
	 * words, and two wrappers built on one CipherState act on the same words.
	 */
	private final CipherState state;
	
	/**
	 * Only assigns the reference; nothing here checks for null, so a null state is first noticed
	 * as a NullPointerException on the first word access inside process.
	 */
	private StateTransform(final CipherState state)
	{
		this.state = state;
	}
	
	/**
	 * The byte argument is not stored and does not reach the state; construction always goes
	 * through the private constructor with the same state reference.
	 */
	StateTransform(final CipherState state, byte dummy)
	{
		this(state);
	}
	
	/**
	 * Updates the state words in place with a fixed boolean circuit; both arrays are unused.
	 */
	@Override
	public final void process(byte[] in, byte[] out)
	{
		// Each bit position is handled on its own: ~w34 & w67 keeps the bits of w67 where w34 is
		// 0, so w34 = 1100 and w67 = 1010 give 0010 in the low four bits. After the four steps,
		// w67 holds (((~w34 & w67) ^ w139) | w105) ^ w69, which is folded into w64 and, through
		// w64, into w45.
		state.w67 = ~state.w34 & state.w67;
		state.w67 ^= state.w139;
		state.w67 |= state.w105;
		state.w67 ^= state.w69;
		
		state.w64 ^= state.w67;
		state.w45 ^= state.w64;
		// w34 is read here with its value on entry; it is XOR-updated only much further down.
		// Reordering that later update above this block would change w114, w96 and w43.
		state.w114 |= state.w2;
		state.w114 ^= state.w94;
		
		state.w114 |= state.w34;
		state.w114 ^= state.w152;
		state.w96 ^= state.w114;
		state.w96 &= state.w10;
		
		state.w96 ^= state.w141;
		state.w43 ^= state.w96;
		// w30 absorbs w78 ^ w116 before w78 is reused as scratch just below. Every later read of
		// w30 sees this updated value until w30 is XOR-updated again with w164.
		state.w78 ^= state.w116;
		state.w30 ^= state.w78;
		
		// From here, w78 holds w30 & w0. w116, w96, w141, w114 and w152 have each already given
		// their entry values to the steps above, so overwriting them as temporaries loses nothing
		// still needed.
		state.w78 = state.w30 & state.w0;
		state.w116 = state.w62 & ~state.w78;
		state.w96 = state.w62 & state.w78;
		// w96 and w141 both get w62 & w78. The next step turns w141 into w54 & ~(w62 & w78), so
		// w54 = w62 = w78 = 1 gives a 0 bit.
		state.w141 = state.w62 & state.w78;
		state.w141 = state.w54 & ~state.w141;
		
		state.w114 = state.w54 & state.w78;
		state.w152 = state.w0 & ~state.w78;
		// w62 & ~w152 is taken four times, for w94, w64, w67 and finally w152 itself. The
		// self-assignment must come last, because it destroys the w0 & ~w78 value that the other
		// three depend on.
		state.w94 = state.w62 & ~state.w152;
		state.w64 = state.w62 & ~state.w152;
		
		state.w64 ^= state.w30;
		state.w67 = state.w62 & ~state.w152;
		state.w67 ^= state.w78;
		state.w67 |= state.w54;
		state.w152 = state.w62 & ~state.w152;
		
		state.w69 = state.w30 | state.w160;
		state.w69 ^= state.w163;
		state.w69 ^= state.w38;
		state.w139 = state.w108 & ~state.w30;
		state.w139 &= state.w38;
		state.w139 ^= state.w163;
		
		// w139 takes in the first w69 value before w69 is rebuilt from w160 & ~w30 below, so these
		// two statements cannot swap.
		state.w139 &= ~state.w6;
		state.w139 ^= state.w69;
		state.w69 = state.w160 & ~state.w30;
		state.w69 ^= state.w59;
		state.w69 &= state.w38;
		
		state.w97 = state.w30 | state.w0;
		// (w62 & ~w97) ^ w97 equals w97 | w62, so w87 ends as w54 & ~(w30 | w0 | w62). For
		// example, w54 = 1 with w30 = w0 = w62 = 0 gives 1, and any of the three being 1 gives 0.
		state.w87 = state.w62 & ~state.w97;
		state.w87 ^= state.w97;
		state.w87 = state.w54 & ~state.w87;
		
		state.w111 = state.w62 & state.w97;
		state.w111 ^= state.w30;
		state.w114 ^= state.w111;
		state.w114 |= state.w38;
		state.w111 = state.w54 & state.w111;
		
		state.w162 = state.w97 | state.w54;
		state.w116 ^= state.w97;
		// w97 is reused at once: its w30 | w0 value has already gone into w87, w111, w162 and
		// w116, and it now holds w116 ^ w54.
		state.w97 = state.w116 ^ state.w54;
		state.w18 = state.w30 & ~state.w0;
		state.w152 ^= state.w18;
		state.w152 &= ~state.w54;
		
		// Reads w153 as it was on entry. w153 is read once more in its entry form when w66 is
		// built from w54 & w147, and only after that is it overwritten from w66 and w115.
		state.w152 ^= state.w153;
		state.w130 = state.w18 ^ state.w62;
		state.w111 = state.w130 ^ state.w111;
		state.w130 = state.w18 & ~state.w54;
		state.w130 = state.w116 ^ state.w130;
		state.w130 = state.w38 | state.w130;
		
		state.w96 = state.w18 ^ state.w96;
		state.w116 = state.w62 & state.w18;
		state.w116 = state.w78 ^ state.w116;
		state.w116 = state.w54 & ~state.w116;
		state.w116 = state.w96 ^ state.w116;
		
		state.w116 = state.w116 & ~state.w38;
		state.w116 = state.w97 ^ state.w116;
		state.w18 = state.w62 & state.w18;
		// w97 is reused for w30 ^ w0, so w18 becomes (w30 ^ w0) ^ (w62 & (w30 & ~w0)) before being
		// folded into w67.
		state.w97 = state.w30 ^ state.w0;
		state.w18 = state.w97 ^ state.w18;
		state.w67 = state.w18 ^ state.w67;
		state.w67 = state.w67 & ~state.w38;
		
		state.w96 = state.w62 & state.w97;
		state.w96 = state.w78 ^ state.w96;
		state.w99 = state.w62 & ~state.w97;
		state.w99 = state.w78 ^ state.w99;
		// The first two steps give w60 ^ (w60 & ~w30), which equals w60 & w30. With w60 = 1 and
		// w30 = 0, w60 & ~w30 is 1 and the XOR gives 0; with both 1 the result is 1.
		state.w78 = state.w60 & ~state.w30;
		
		state.w78 = state.w60 ^ state.w78;
		state.w78 = state.w78 & state.w38;
		// XOR with w30, masking by ~w6, then XOR with w30 again acts as a per-bit select. Where w6
		// is 1 the result is w30; where w6 is 0 it is w60 & w30 & w38. w14 & ~result then forms
		// w78.
		state.w78 = state.w30 ^ state.w78;
		state.w78 = state.w78 & ~state.w6;
		state.w78 = state.w30 ^ state.w78;
		state.w78 = state.w14 & ~state.w78;
		
		state.w147 = state.w0 & ~state.w30;
		state.w144 = state.w62 & state.w147;
		state.w66 = state.w54 & ~state.w144;
		state.w66 = state.w64 ^ state.w66;
		state.w66 = state.w38 | state.w66;
		
		state.w66 = state.w111 ^ state.w66;
		state.w144 = state.w54 & state.w144;
		state.w144 = state.w99 ^ state.w144;
		state.w99 = state.w62 & state.w147;
		state.w99 = state.w97 ^ state.w99;
		
		state.w141 = state.w99 ^ state.w141;
		state.w141 = state.w38 | state.w141;
		// w62 & w147 followed by XOR with w147 leaves w147 & ~w62, i.e. w0 & ~w30 & ~w62, before
		// it is masked by w54.
		state.w99 = state.w62 & state.w147;
		state.w99 = state.w147 ^ state.w99;
		state.w99 = state.w54 & state.w99;
		state.w99 = state.w18 ^ state.w99;
		state.w130 = state.w99 ^ state.w130;
		state.w130 = state.w46 & state.w130;
		state.w130 = state.w66 ^ state.w130;
		// w121 is folded into, not replaced: it keeps its entry bits XOR the w130 circuit. The
		// w161, w76 and w130 steps that follow read this updated w121.
		state.w121 = state.w130 ^ state.w121;
		
		state.w161 = state.w121 | state.w161;
		state.w76 = state.w76 & ~state.w121;
		state.w130 = state.w121 | state.w157;
		state.w66 = state.w54 & state.w147;
		state.w66 = state.w153 ^ state.w66;
		state.w66 &= ~state.w38;
		state.w66 = state.w144 ^ state.w66;
		state.w66 = state.w46 & ~state.w66;
		state.w66 = state.w116 ^ state.w66;
		// w9 is XOR-updated here, and the block that follows, built from w9, w134, w115 and w89,
		// depends on the new value. Moving this step would change all of those words.
		state.w9 = state.w66 ^ state.w9;
		
		state.w66 = state.w9 & state.w134;
		
		// w116 and w144 start equal at w9 & w134 & ~w115. They diverge later, when w116 takes in
		// w74 and w144 takes in w151.
		state.w116 = state.w66 & ~state.w115;
		state.w144 = state.w66 & ~state.w115;
		state.w137 = state.w66 ^ state.w137;
		state.w66 = state.w9 & ~state.w134;
		// w66 ^ (w66 & ~w115) equals w66 & w115, so w153 becomes w9 & ~w134 & w115 before being
		// folded into w66.
		state.w153 = state.w66 & ~state.w115;
		
		state.w153 = state.w66 ^ state.w153;
		state.w99 = state.w66 ^ state.w115;
		state.w18 = state.w89 & ~state.w99;
		state.w97 = state.w89 & state.w99;
		state.w97 = state.w137 ^ state.w97;
		
		state.w66 = state.w66 & state.w89;
		state.w66 = state.w153 ^ state.w66;
		// Replaces the masked w153 value, which was used up by w66 just above, with w134 ^ w9.
		// w137, w151 and the last w151 in this block are built from this new value.
		state.w153 = state.w134 ^ state.w9;
		state.w137 = state.w153 & ~state.w89;
		state.w151 = state.w153 ^ state.w151;
		
		state.w111 = state.w89 & state.w151;
		state.w64 = state.w89 & ~state.w151;
		state.w64 = state.w9 ^ state.w64;
		state.w74 = state.w134 | state.w9;

		// (w134 | w9) & ~w9 equals w134 & ~w9. The same value is rebuilt directly as w151 a few
		// steps further on.
		state.w124 = state.w74 & ~state.w9;
		state.w143 = state.w89 | state.w124;
		state.w143 = state.w99 ^ state.w143;
		state.w164 = state.w124 ^ state.w164;
		state.w124 = state.w164 & state.w89;
		
		state.w124 = state.w9 ^ state.w124;
		state.w164 = state.w164 & state.w89;
		state.w116 = state.w74 ^ state.w116;
		state.w164 = state.w116 ^ state.w164;
		state.w86 = state.w74 ^ state.w86;
		state.w86 = state.w86 & ~state.w89;
		
		state.w116 = state.w9 & ~state.w115;
		state.w116 = state.w134 ^ state.w116;
		state.w116 = state.w116 & ~state.w89;
		state.w116 = state.w151 ^ state.w116;
		state.w151 = state.w134 & ~state.w9;
		state.w144 = state.w151 ^ state.w144;
		state.w18 = state.w144 ^ state.w18;
		
		state.w144 = state.w151 & ~state.w115;
		state.w144 = state.w74 ^ state.w144;
		state.w111 = state.w144 ^ state.w111;
		state.w137 = state.w144 ^ state.w137;
		state.w151 = state.w151 & ~state.w115;
		state.w151 = state.w9 ^ state.w151;
		
		state.w158 = state.w151 ^ state.w158;
		// w151 is rebuilt a third time, as ((w9 ^ w115) | w89) ^ w153. Its previous value has
		// already been folded into w158.
		state.w151 = state.w9 ^ state.w115;
		state.w151 = state.w89 | state.w151;
		state.w151 = state.w153 ^ state.w151;
		
		// w94 still holds the w62 & ~w152 value from the first block, untouched since; it now
		// takes in w147 and w54 and is folded into w67.
		state.w94 = state.w147 ^ state.w94;
		state.w94 = state.w54 & state.w94;
		state.w94 = state.w96 ^ state.w94;
		state.w67 = state.w94 ^ state.w67;
		
		// XOR with w30, masking by ~w38, then XOR with w126 selects per bit. Where w38 is 1 the
		// result is w126; where w38 is 0 it is w30. That selection is then ORed with w6.
		state.w94 = state.w126 ^ state.w30;
		state.w94 = state.w94 & ~state.w38;
		state.w94 = state.w126 ^ state.w94;
		state.w94 = state.w6 | state.w94;
		// w126 is overwritten only after its entry value has been read by the selection above, and
		// it now holds w60 & ~w30.
		state.w126 = state.w60 & ~state.w30;
		state.w65 = state.w126 ^ state.w65;
		state.w65 = state.w6 | state.w65;
		state.w96 = state.w126 & state.w38;
		state.w96 = state.w163 ^ state.w96;
		state.w96 = state.w6 | state.w96;
		
		state.w96 = state.w126 ^ state.w96;
		state.w96 = state.w14 & state.w96;
		state.w96 = state.w139 ^ state.w96;
		// w96 is finished here by folding in w33's entry value. Almost every statement through the
		// w86 |= w96 step reads this w96, so it must be complete before them.
		state.w96 = state.w96 ^ state.w33;
		state.w164 = state.w164 & ~state.w96;
		// Reads w137 while it still holds the w153 & ~w89 value; w137 is reassigned on the next
		// statement.
		state.w164 = state.w137 ^ state.w164;

		state.w137 = state.w96 & ~state.w41;
		state.w139 = state.w57 & state.w137;
		state.w137 = state.w137 ^ state.w57;
		state.w13 = state.w137 ^ state.w13;
		state.w158 = state.w158 | state.w96;

		// w137 becomes w41 | w96, so w128 below equals (w41 | w96) & ~w96, which is w41 & ~w96.
		// For example, w41 = 1 and w96 = 0 gives 1.
		state.w137 = state.w41 | state.w96;
		state.w126 = state.w57 & ~state.w137;
		state.w126 = state.w96 ^ state.w126;
		state.w126 = state.w126 & state.w3;
		state.w163 = state.w57 & state.w137;
		
		state.w147 = state.w57 & ~state.w137;
		state.w153 = state.w3 & ~state.w147;
		state.w153 = state.w128 ^ state.w153;
		state.w128 = state.w137 & ~state.w96;
		state.w144 = state.w137 ^ state.w57;
		state.w74 = state.w3 | state.w144;
		state.w131 = state.w137 ^ state.w131;
		state.w126 = state.w131 ^ state.w126;
		// w131's entry value was folded into w126 just above, so the word is free to hold w96 &
		// w41. w138 = w96 & ~w131 then reduces to w96 & ~w41.
		state.w131 = state.w96 & state.w41;
		state.w99 = state.w3 | state.w131;
		state.w100 = state.w131 ^ state.w57;
		state.w100 = state.w100 ^ state.w3;
		state.w138 = state.w96 & ~state.w131;
		
		state.w139 = state.w138 ^ state.w139;
		state.w72 = state.w138 ^ state.w72;
		state.w72 = state.w3 | state.w72;
		state.w72 = state.w57 ^ state.w72;
		state.w150 = state.w138 ^ state.w150;

		state.w138 = state.w3 & ~state.w150;
		// w106 = w41 ^ w96 feeds w163 and w155, and is read again before its own self-referencing
		// rebuild into w3 | ((w57 & ~w106) ^ w137), XORed with w147.
		state.w106 = state.w41 ^ state.w96;
		state.w163 = state.w106 ^ state.w163;
		state.w163 = state.w3 | state.w163;
		state.w155 = state.w57 & state.w106;
		state.w155 = state.w131 ^ state.w155;
		state.w155 = state.w155 & ~state.w3;
		state.w155 = state.w150 ^ state.w155;
		state.w150 = state.w57 & state.w106;
		state.w150 = state.w128 ^ state.w150;
		state.w150 = state.w3 & ~state.w150;
		
		state.w106 = state.w57 & ~state.w106;
		state.w106 = state.w137 ^ state.w106;

		state.w106 = state.w3 | state.w106;
		state.w106 ^= state.w147;
		// w79 is updated before it is folded into w163 and w127, so both receive w79 ^ w96 rather
		// than w79's entry value.
		state.w79 ^= state.w96;
		state.w163 ^= state.w79;
		state.w127 ^= state.w79;
		state.w124 |= state.w96;

		state.w124 ^= state.w66;
		// w66 is reused only after its value has been folded into w124 just above.
		state.w66 = state.w3 & ~state.w96;
		state.w66 ^= state.w139;
		state.w18 &= ~state.w96;
		state.w18 ^= state.w97;

		state.w64 &= ~state.w96;
		state.w64 ^= state.w151;
		state.w151 = state.w57 & ~state.w96;
		// (w57 & ~w96) ^ w96 equals w57 | w96. That value goes into w150 and is then ORed with w3.
		state.w151 ^= state.w96;
		state.w150 ^= state.w151;

		state.w151 |= state.w3;
		state.w111 &= ~state.w96;
		state.w111 ^= state.w116;
		state.w86 |= state.w96;
		state.w86 ^= state.w143;

		// w143's earlier value was consumed by w86, so it is free to take w75's entry bits. w75
		// itself is read in entry form here and again below before being overwritten.
		state.w143 = state.w75 & ~state.w30;
		state.w143 ^= state.w59;
		state.w59 = state.w143 & state.w38;
		state.w71 ^= state.w143;
		state.w143 = state.w108 & ~state.w30;
		state.w143 ^= state.w160;

		state.w59 ^= state.w143;
		state.w59 |= state.w6;
		state.w75 &= ~state.w30;
		state.w75 ^= state.w108;
		state.w75 &= state.w38;
		// w160's entry value was last read when w143 was rebuilt just above, so w160 can now hold
		// w30 ^ w62 for w162 and w87.
		state.w160 = state.w30 ^ state.w62;
		state.w162 ^= state.w160;
		state.w141 ^= state.w162;
		state.w87 ^= state.w160;

		state.w114 ^= state.w87;
		state.w114 = state.w46 & ~state.w114;
		state.w114 ^= state.w67;
		state.w11 ^= state.w114;
		state.w114 = state.w30 | state.w60;
		state.w114 ^= state.w92;
		state.w69 ^= state.w114;
		state.w75 ^= state.w114;
		state.w59 ^= state.w75;
		state.w75 = state.w30 | state.w60;
		state.w75 ^= state.w22;
		state.w75 &= ~state.w38;
		state.w75 |= state.w6;
		state.w75 ^= state.w69;
		state.w75 = state.w14 & ~state.w75;
		state.w69 = state.w30 | state.w108;
		state.w69 &= state.w38;
		state.w69 ^= state.w143;

		state.w94 ^= state.w69;
		state.w78 ^= state.w94;
		// w29 is updated here, and the block after it, keyed on w29, w45, w121 and w37, reads only
		// the new value.
		state.w29 ^= state.w78;
		state.w78 = state.w45 ^ state.w29;

		// One value, (w95 | w29) ^ w73, is split by w121: bits where it is 1 and w121 is 0 go to
		// w73, and bits where it is 0 and w121 is 1 go to w95. w73 must be read from w95 before
		// w95 is replaced.
		state.w95 |= state.w29;
		state.w95 ^= state.w73;
		state.w73 = state.w95 & ~state.w121;
		state.w95 = state.w121 & ~state.w95;
		state.w113 &= ~state.w29;

		state.w113 ^= state.w110;
		state.w73 ^= state.w113;

		// w34 is updated only now, after its entry value was used at the top of process and in
		// the w114 chain.
		state.w34 ^= state.w73;
		state.w95 ^= state.w113;
		state.w149 ^= state.w95;
		state.w145 &= ~state.w29;
		state.w145 ^= state.w85;

		state.w85 = state.w145 & ~state.w121;
		state.w145 = state.w121 & ~state.w145;
		state.w95 = state.w45 & ~state.w29;
		state.w113 = state.w95 & ~state.w37;
		state.w73 = state.w95 & ~state.w37;

		// w29 & ~(w45 & w29) equals w29 & ~w45, so w94 and later w145 carry the same mask for
		// different uses.
		state.w110 = state.w45 & state.w29;
		state.w94 = state.w29 & ~state.w110;
		state.w69 = state.w37 | state.w94;
		state.w143 = state.w29 | state.w45;
		// (w29 | w45) & ~w29 leaves w45 & ~w29, the complement split of w94 above.
		state.w143 &= ~state.w29;

		state.w107 |= state.w29;
		state.w107 ^= state.w120;
		state.w85 ^= state.w107;
		// w62 takes in the w107 chain only after every read of its old value in the earlier
		// blocks, so any read of w62 from here on sees new bits.
		state.w62 ^= state.w85;
		state.w145 ^= state.w107;
		state.w52 ^= state.w145;
		state.w145 = state.w29 & ~state.w45;
		state.w122 = state.w30 ^ state.w122;
		state.w68 ^= state.w122;
		state.w68 &= ~state.w38;
		state.w68 ^= state.w152;
		state.w68 &= state.w46;
		state.w68 ^= state.w141;
		// w61 is updated, and the following block, keyed on w61, w15, w31, w23, w7 and w39,
		// depends on this new value.
		state.w61 ^= state.w68;

		state.w68 = state.w31 | state.w61;
		state.w141 = state.w15 & ~state.w61;
		state.w152 = state.w15 & ~state.w61;
		state.w122 = state.w15 & state.w61;
		state.w122 = state.w31 & ~state.w122;
		state.w133 ^= state.w61;

		// w61 & ~(w61 & ~w23) equals w61 & w23, so w120 matches the w67 computed a few steps
		// later.
		state.w107 = state.w61 & ~state.w23;
		state.w85 = state.w15 & state.w107;
		state.w120 = state.w61 & ~state.w107;
		state.w114 = state.w31 & ~state.w120;
		state.w92 = state.w15 & ~state.w107;
		// (w15 & ~w107) ^ w107 equals w15 | w107.
		state.w92 ^= state.w107;
		state.w67 = state.w61 & state.w23;
		state.w87 = state.w67 ^ state.w15;

		state.w68 ^= state.w87;
		state.w87 &= state.w31;
		state.w160 = state.w15 & state.w61;
		state.w162 = state.w15 & ~state.w61;
		state.w162 &= state.w31;
		state.w162 ^= state.w140;
		state.w162 = state.w7 & ~state.w162;
		state.w140 = state.w15 & ~state.w61;
		state.w140 ^= state.w107;
		state.w107 = state.w15 & state.w61;
		state.w107 ^= state.w67;

		state.w116 = state.w107 & state.w31;
		state.w97 = state.w107 & ~state.w31;
		// w107 & ~w31 XOR w107 leaves w107 & w31, which is then masked by w7 and ORed with w39.
		state.w97 = state.w107 ^ state.w97;
		state.w97 = state.w7 & state.w97;
		state.w97 = state.w39 | state.w97;
		state.w107 = state.w15 & state.w61;
		state.w139 = state.w15 & ~state.w61;
		state.w139 ^= state.w67;
		state.w139 &= state.w31;
		state.w139 ^= state.w133;
		state.w139 = state.w7 & state.w139;
		// w133's value from the w133 ^= w61 update was consumed when w139 was built just above, so
		// w133 is reused for w23 ^ w61.
		state.w133 = state.w23 ^ state.w61;
		state.w107 ^= state.w133;
		state.w107 &= ~state.w31;
		state.w107 ^= state.w140;
		state.w67 = state.w15 & ~state.w133;
		state.w67 &= state.w31;
		state.w141 ^= state.w133;
		state.w116 ^= state.w141;
		state.w116 = state.w7 & state.w116;
		state.w116 ^= state.w68;
		state.w87 ^= state.w133;
		state.w136 ^= state.w87;

		state.w87 = state.w61 & ~state.w110;
		state.w133 = state.w23 & ~state.w61;
		state.w68 = state.w31 & ~state.w133;
		state.w68 ^= state.w140;
		state.w68 = state.w7 & state.w68;
		state.w152 ^= state.w133;
		state.w140 = state.w31 & ~state.w152;
		state.w140 ^= state.w120;
		state.w68 ^= state.w140;
		state.w68 &= ~state.w39;
		state.w68 ^= state.w116;
		state.w50 ^= state.w68;
		state.w152 = state.w31 & ~state.w152;
		state.w152 ^= state.w92;
		state.w162 ^= state.w152;
		// (w23 & ~w61) | w61 equals w23 | w61.
		state.w152 = state.w133 | state.w61;
		state.w160 ^= state.w152;
		state.w122 ^= state.w160;
		state.w122 = state.w7 & state.w122;
		state.w122 ^= state.w114;
		state.w122 |= state.w39;
		state.w122 ^= state.w136;
		// w122 is rebuilt here and finished with w28. The w6/w122 and w60/w122 steps much further
		// down read this value.
		state.w122 ^= state.w28;
		state.w85 ^= state.w152;
		state.w67 ^= state.w85;
		state.w139 ^= state.w67;
		state.w139 &= ~state.w39;

		state.w139 ^= state.w162;
		state.w54 ^= state.w139;
		state.w139 = state.w15 & state.w133;
		state.w139 ^= state.w133;
		// w7 & ~((w15 & w133) ^ w133) equals w7 & ~(w133 & ~w15).
		state.w139 = state.w7 & ~state.w139;
		state.w139 ^= state.w107;
		state.w97 ^= state.w139;
		state.w32 ^= state.w97;
		// w108 is rebuilt from w30, w60, w38 and w6 and then takes in w71, which was itself
		// updated earlier by w143. Its entry value was read in three earlier steps before this
		// point.
		state.w108 &= ~state.w30;
		state.w108 ^= state.w60;
		state.w108 &= state.w38;
		state.w108 |= state.w6;
		state.w108 ^= state.w71;

		state.w75 ^= state.w108;
		// w55 is updated and immediately clears bits in w48 and sets w91 to w55 & ~w91.
		state.w55 ^= state.w75;
		state.w48 &= ~state.w55;
		state.w91 = state.w55 & ~state.w91;
		state.w75 = state.w30 | state.w60;
		state.w75 = state.w38 & ~state.w75;

		state.w65 ^= state.w75;
		state.w65 &= state.w14;
		state.w65 ^= state.w59;
		state.w51 ^= state.w65;
		state.w142 ^= state.w51;
		// Builds w5 | w51, then w59 = w27 | w5 | w51 | w121 and w65 = w27 | w5 | w51.
		state.w65 = state.w5 | state.w51;

		state.w59 = state.w27 | state.w65;
		state.w59 |= state.w121;
		state.w65 = state.w27 | state.w65;
		state.w75 = state.w51 & ~state.w5;
		state.w108 = state.w75 & ~state.w27;

		state.w71 = state.w75 & ~state.w121;
		state.w97 = state.w75 ^ state.w27;
		state.w97 ^= state.w121;
		// w51 & ~(w51 & ~w5) equals w51 & w5, so w139 holds the bits set in both.
		state.w139 = state.w51 & ~state.w75;
		state.w107 = state.w121 | state.w139;
		state.w107 ^= state.w51;

		state.w133 = state.w139 ^ state.w27;
		state.w133 &= ~state.w121;
		state.w133 ^= state.w157;
		state.w65 ^= state.w139;
		state.w65 &= ~state.w121;
		state.w65 ^= state.w51;

		state.w139 = state.w75 & ~state.w27;
		// w157's entry value was consumed by w133 just above. The word is used twice more as
		// scratch: first w27 | w75 for w76, then w51 & ~w27.
		state.w157 = state.w27 | state.w75;
		state.w76 ^= state.w157;
		state.w157 = state.w51 & ~state.w27;
		state.w162 = state.w51 & state.w5;
		state.w67 = state.w5 ^ state.w51;

		state.w85 = state.w67 & ~state.w27;
		state.w85 ^= state.w162;
		state.w161 ^= state.w85;
		state.w85 = state.w67 & ~state.w27;
		state.w85 ^= state.w75;
		state.w157 ^= state.w67;

		state.w157 |= state.w121;
		// w75 switches from w51 & ~w5 to w5 & ~w51. Lines after this that read w75 use the new
		// half.
		state.w75 = state.w5 & ~state.w51;
		state.w162 = state.w27 | state.w75;
		state.w162 ^= state.w67;
		state.w157 ^= state.w162;

		state.w162 = state.w27 | state.w75;
		state.w162 ^= state.w5;
		state.w152 = state.w121 | state.w162;
		state.w71 ^= state.w162;
		// (w5 & ~w51) | w51 equals w5 | w51, the same value built first for w65.
		state.w162 = state.w75 | state.w51;

		// w162 & ~w27 is recomputed three times because w136 is changed and consumed in between:
		// first by w130 and w59, then by w152, then by the final w136 chain.
		state.w136 = state.w162 & ~state.w27;
		state.w130 ^= state.w136;
		state.w59 ^= state.w136;
		state.w136 = state.w162 & ~state.w27;
		state.w136 ^= state.w51;

		state.w152 ^= state.w136;
		state.w136 = state.w162 & ~state.w27;

		state.w136 ^= state.w67;
		state.w136 |= state.w121;
		state.w139 ^= state.w162;
		state.w136 ^= state.w139;
		state.w139 = state.w75 & ~state.w27;
		state.w139 ^= state.w67;

		state.w139 |= state.w121;
		state.w139 ^= state.w142;
		state.w108 ^= state.w75;
		state.w108 ^= state.w121;

		// w17, w1, w25 and w33 are read here in their entry form, apart from w33's earlier read
		// for w96. The w12 block that follows builds on w80.
		state.w1 = state.w17 & ~state.w1;
		state.w25 = state.w1 & ~state.w25;
		state.w25 = state.w33 & ~state.w25;
		state.w80 ^= state.w25;

		state.w80 |= state.w63;
		state.w80 ^= state.w103;
		// w12 is updated from w80, and the block keyed on w12, w4, w36, w28, w112 and w146 reads
		// this value. w12 is XOR-updated again later from w124.
		state.w12 ^= state.w80;
		state.w80 = state.w12 & ~state.w101;

		state.w80 = state.w80 & ~state.w36;
		state.w103 = state.w12 & state.w4;
		state.w103 = state.w20 ^ state.w103;
		state.w25 = state.w4 ^ state.w12;

		state.w33 = state.w12 & ~state.w112;
		// (w12 & ~w112) ^ w112 equals w112 | w12.
		state.w33 = state.w112 ^ state.w33;
		state.w33 |= state.w36;
		state.w1 = state.w12 & state.w4;

		state.w1 ^= state.w70;
		state.w70 = state.w12 & ~state.w146;
		state.w70 ^= state.w112;
		state.w17 = state.w70 | state.w36;
		state.w17 = state.w25 ^ state.w17;

		state.w70 |= state.w36;
		state.w70 ^= state.w1;

		state.w70 |= state.w28;
		state.w1 = state.w12 & ~state.w20;
		state.w1 = state.w98 ^ state.w1;
		state.w33 ^= state.w1;

		state.w104 = state.w12 & state.w104;
		state.w104 = state.w36 | state.w104;
		state.w1 = state.w12 & ~state.w4;
		state.w1 = state.w146 ^ state.w1;
		state.w104 ^= state.w1;

		state.w70 ^= state.w104;
		state.w129 = state.w12 & ~state.w129;
		state.w129 = state.w101 ^ state.w129;
		state.w80 ^= state.w129;
		state.w129 = state.w12 & ~state.w146;

		state.w129 &= ~state.w36;
		state.w129 ^= state.w103;
		state.w129 &= ~state.w28;
		state.w129 ^= state.w17;

		state.w146 = state.w12 & state.w146;
		state.w146 = state.w112 ^ state.w146;
		state.w77 ^= state.w146;
		state.w77 |= state.w28;
		state.w77 ^= state.w33;

		state.w33 = state.w58 & ~state.w77;
		state.w33 = state.w70 ^ state.w33;
		// w63 is updated, and the following block, keyed on w63, w31, w39, w55 and w47, reads only
		// the new value.
		state.w63 ^= state.w33;
		state.w33 = state.w31 & ~state.w63;
		state.w112 = state.w39 & ~state.w33;
		state.w17 = state.w33 ^ state.w39;

		state.w17 &= ~state.w55;
		state.w103 = state.w39 & state.w33;
		state.w103 &= ~state.w55;
		state.w103 ^= state.w33;
		// w31 & ~(w31 & ~w63) equals w31 & w63.
		state.w101 = state.w31 & ~state.w33;

		state.w104 = state.w39 & ~state.w101;
		state.w104 ^= state.w101;
		state.w101 = state.w39 & ~state.w101;
		state.w101 |= state.w55;
		state.w1 = state.w39 & ~state.w33;
		state.w98 = state.w63 ^ state.w31;
		state.w25 = state.w39 & state.w98;
		state.w25 ^= state.w33;
		state.w142 = state.w39 & state.w98;
		state.w67 = state.w98 ^ state.w39;

		state.w67 &= ~state.w55;
		state.w112 ^= state.w98;
		state.w101 ^= state.w112;
		state.w98 = state.w39 & ~state.w98;
		state.w98 ^= state.w33;

		state.w48 ^= state.w98;
		state.w48 = state.w47 & ~state.w48;
		state.w98 = state.w63 & state.w31;
		state.w98 = state.w39 & state.w98;
		// w31 ^ (w39 & w63 & w31) equals w31 & ~(w39 & w63).
		state.w98 = state.w31 ^ state.w98;

		state.w98 |= state.w55;
		state.w33 = state.w39 & ~state.w63;
		state.w98 ^= state.w33;
		state.w124 = state.w63 & ~state.w124;
		state.w124 ^= state.w64;
		// w12's second update, after every read of its first updated value in the w12 block.
		state.w12 ^= state.w124;

		state.w164 &= ~state.w63;
		state.w164 ^= state.w86;
		// w30's second update. The w60/w30 and w22/w30 blocks read this value, while earlier
		// blocks read the first one.
		state.w30 ^= state.w164;
		state.w164 = state.w63 | state.w31;
		state.w118 ^= state.w164;
		state.w124 = state.w55 & ~state.w118;

		state.w124 ^= state.w104;
		state.w124 = state.w47 & ~state.w124;
		state.w118 |= state.w55;
		state.w64 = state.w55 & ~state.w164;
		state.w64 ^= state.w112;

		state.w64 &= state.w47;
		state.w112 = state.w39 & state.w63;
		state.w111 = state.w63 & ~state.w111;
		state.w111 ^= state.w86;
		state.w26 ^= state.w111;

		state.w111 = state.w50 & state.w26;
		state.w86 = state.w34 ^ state.w26;
		state.w33 = state.w34 & state.w26;
		state.w162 = state.w34 & ~state.w26;
		// w26 | (w34 & ~w26) equals w26 | w34, the same value stored in w92 two steps later.
		state.w114 = state.w26 | state.w162;
		state.w160 = state.w26 & ~state.w34;
		state.w92 = state.w26 | state.w34;
		state.w68 = state.w39 & ~state.w63;
		// w63 ^ (w39 & ~w63) equals w63 | w39. Where w63 is 1 the result is 1, otherwise it is
		// w39.
		state.w68 = state.w63 ^ state.w68;
		state.w116 = state.w68 & ~state.w55;
		state.w158 &= state.w63;
		state.w158 ^= state.w18;
		state.w40 ^= state.w158;
		state.w123 = state.w63 ^ state.w123;
		state.w91 ^= state.w123;
		state.w67 ^= state.w123;

		state.w67 &= state.w47;
		state.w67 ^= state.w91;
		state.w91 = state.w63 & ~state.w31;
		state.w142 = state.w91 ^ state.w142;
		state.w17 ^= state.w142;
		state.w48 ^= state.w17;
		state.w125 ^= state.w91;

		state.w125 &= ~state.w55;
		state.w125 ^= state.w25;
		state.w125 &= state.w47;
		state.w125 ^= state.w103;
		state.w125 |= state.w89;
		state.w112 ^= state.w91;
		state.w112 = state.w47 & ~state.w112;

		state.w112 ^= state.w101;
		state.w125 ^= state.w112;
		state.w8 ^= state.w125;
		state.w125 = state.w39 & state.w91;
		state.w125 = state.w91 ^ state.w125;
		state.w125 &= ~state.w55;
		state.w125 = state.w164 ^ state.w125;
		state.w124 ^= state.w125;
		state.w124 &= ~state.w89;
		state.w124 ^= state.w48;
		state.w124 ^= state.w58;
		state.w1 = state.w91 ^ state.w1;
		state.w116 ^= state.w1;
		state.w64 ^= state.w116;
		// w91 held w63 & ~w31, so ORing with w31 gives w63 | w31, equal to w164.
		state.w91 |= state.w31;
		state.w116 = state.w91 ^ state.w39;
		state.w116 &= ~state.w55;

		state.w116 = state.w68 ^ state.w116;
		state.w116 = state.w47 & ~state.w116;
		state.w116 = state.w98 ^ state.w116;
		state.w116 |= state.w89;
		state.w116 = state.w67 ^ state.w116;
		state.w60 ^= state.w116;
		state.w116 = state.w30 | state.w60;
		// w60 ^ (w30 | w60) equals w30 & ~w60, while w67, w68 and w48 all get the opposite split
		// w60 & ~w30.
		state.w116 = state.w60 ^ state.w116;
		state.w67 = state.w60 & ~state.w30;
		state.w98 = state.w60 & ~state.w122;
		state.w68 = state.w60 & ~state.w30;
		state.w1 = state.w30 | state.w60;
		state.w48 = state.w60 & ~state.w30;
		state.w91 = state.w39 & state.w91;
		state.w91 = state.w164 ^ state.w91;
		state.w118 ^= state.w91;
		state.w118 &= state.w47;
		state.w91 |= state.w55;
		state.w91 ^= state.w104;
		state.w118 ^= state.w91;
		state.w118 &= ~state.w89;

		state.w118 ^= state.w64;
		state.w10 ^= state.w118;
		state.w77 &= ~state.w58;
		state.w77 ^= state.w70;
		// w53 is updated, and the block after it, keyed on w53, w29, w37, w45, w61 and w7, reads
		// the new value.
		state.w53 ^= state.w77;
		state.w77 = state.w29 ^ state.w53;
		state.w77 &= ~state.w37;
		state.w70 = state.w53 & state.w110;
		state.w70 &= ~state.w37;
		state.w118 = state.w53 & state.w145;
		state.w118 = state.w78 ^ state.w118;
		state.w118 &= ~state.w37;
		state.w64 = state.w53 & state.w78;
		state.w64 = state.w78 ^ state.w64;
		state.w91 = state.w53 & ~state.w29;
		state.w91 &= state.w37;
		state.w104 = state.w53 & ~state.w45;
		state.w113 = state.w104 ^ state.w113;
		state.w113 &= state.w61;
		state.w104 = state.w53 & ~state.w45;
		state.w104 = state.w94 ^ state.w104;
		state.w118 ^= state.w104;
		state.w113 ^= state.w118;
		state.w113 |= state.w7;
		state.w118 = state.w95 ^ state.w53;
		state.w118 ^= state.w37;
		state.w104 = state.w53 & ~state.w29;
		state.w104 = state.w29 ^ state.w104;
		state.w164 = state.w104 & ~state.w37;
		state.w164 = state.w78 ^ state.w164;
		state.w104 = state.w37 | state.w104;
		state.w104 = state.w53 ^ state.w104;
		state.w104 &= state.w61;
		state.w104 = state.w164 ^ state.w104;
		state.w113 ^= state.w104;
		state.w2 ^= state.w113;

		state.w113 = state.w2 & ~state.w149;
		state.w104 = state.w2 & ~state.w149;
		state.w164 = state.w162 & state.w2;
		state.w164 = state.w10 | state.w164;
		state.w125 = state.w2 & ~state.w149;
		// w2 ^ (w2 & ~w149) equals w2 & w149, while w113 and w104 keep w2 & ~w149.
		state.w125 = state.w2 ^ state.w125;
		state.w112 = state.w86 & ~state.w2;
		state.w101 = state.w2 & ~state.w160;
		state.w101 &= ~state.w10;

		state.w103 = state.w53 & ~state.w29;
		state.w103 = state.w110 ^ state.w103;
		state.w73 ^= state.w103;
		state.w73 = state.w61 & state.w73;
		state.w103 = state.w53 & state.w110;
		state.w103 = state.w78 ^ state.w103;
		state.w25 = state.w53 & state.w45;
		state.w91 = state.w25 ^ state.w91;
		state.w91 = state.w61 & state.w91;
		state.w91 = state.w70 ^ state.w91;
		state.w91 |= state.w7;
		state.w25 = state.w37 | state.w25;
		state.w25 = state.w64 ^ state.w25;
		state.w73 ^= state.w25;

		state.w95 = state.w53 & state.w95;
		state.w95 = state.w29 ^ state.w95;
		state.w69 ^= state.w95;
		state.w69 = state.w61 & ~state.w69;
		state.w145 ^= state.w53;
		state.w95 = state.w53 & ~state.w110;
		state.w95 = state.w143 ^ state.w95;
		state.w95 = state.w37 & ~state.w95;
		state.w95 = state.w103 ^ state.w95;
		state.w87 ^= state.w95;
		state.w91 ^= state.w87;
		// w4 is updated, and the following block, keyed on w4, w26 and w50, reads only this value.
		state.w4 ^= state.w91;

		state.w91 = state.w12 & state.w4;
		state.w87 = state.w4 & state.w26;
		state.w95 = state.w50 & state.w87;
		state.w111 ^= state.w87;
		state.w143 = state.w4 & ~state.w26;

		// w4 & ~(w4 & ~w26) equals w4 & w26.
		state.w25 = state.w4 & ~state.w143;
		state.w64 = state.w50 & ~state.w25;
		state.w70 = state.w50 & ~state.w143;
		state.w17 = state.w50 & state.w143;
		state.w142 = state.w50 & state.w143;

		state.w123 = state.w50 & state.w143;
		state.w123 ^= state.w26;
		state.w95 ^= state.w143;
		state.w158 = state.w50 & state.w143;
		state.w143 = state.w50 & ~state.w143;

		state.w143 ^= state.w26;
		state.w18 = state.w50 & ~state.w4;
		state.w18 = state.w4 ^ state.w18;
		state.w140 = state.w26 ^ state.w4;
		state.w70 ^= state.w140;

		state.w120 = state.w50 & ~state.w140;
		state.w120 = state.w87 ^ state.w120;
		state.w87 = state.w50 & state.w140;
		state.w87 = state.w25 ^ state.w87;
		state.w25 = state.w26 | state.w4;
		state.w158 ^= state.w25;

		state.w64 ^= state.w25;
		state.w141 = state.w50 & ~state.w4;
		state.w141 = state.w140 ^ state.w141;
		state.w79 = state.w50 & ~state.w4;
		state.w79 = state.w25 ^ state.w79;
		state.w25 = state.w26 & ~state.w4;

		state.w147 = state.w50 & state.w25;
		state.w142 ^= state.w25;
		// (w26 & ~w4) | w4 equals w26 | w4.
		state.w137 = state.w25 | state.w4;
		state.w128 = state.w50 & state.w137;
		state.w128 = state.w140 ^ state.w128;

		state.w131 = state.w50 & state.w137;
		state.w131 ^= state.w26;
		state.w154 = state.w53 & ~state.w94;
		state.w154 = state.w78 ^ state.w154;
		state.w154 = state.w37 | state.w154;

		state.w154 ^= state.w103;
		state.w69 ^= state.w154;
		state.w69 &= ~state.w7;
		state.w69 ^= state.w73;
		state.w16 ^= state.w69;
		state.w69 = state.w16 & ~state.w32;

		// w32 ^ (w16 & ~w32) equals w16 | w32. The next three statements store the other
		// combinations: w16 & ~w32, their XOR and their AND.
		state.w69 = state.w32 ^ state.w69;
		state.w73 = state.w16 & ~state.w32;
		state.w154 = state.w32 ^ state.w16;
		state.w103 = state.w16 & state.w32;
		state.w94 = state.w53 & ~state.w94;

		state.w94 = state.w110 ^ state.w94;
		state.w77 ^= state.w94;
		state.w94 = state.w61 & ~state.w77;
		state.w94 ^= state.w118;
		state.w77 &= state.w61;
		state.w118 = state.w45 ^ state.w53;

		state.w118 &= ~state.w37;
		state.w118 ^= state.w145;
		state.w77 ^= state.w118;
		state.w77 &= ~state.w7;
		state.w77 ^= state.w94;
		state.w22 ^= state.w77;

		// w22 is new here. w77 & ~w60 reduces to w22 & ~w60 and is then ORed with w30.
		state.w77 = state.w60 | state.w22;
		state.w48 ^= state.w77;
		state.w94 = state.w77 & ~state.w60;
		state.w94 |= state.w30;
		state.w118 = state.w22 & state.w60;

		state.w145 = state.w30 | state.w118;
		state.w145 ^= state.w77;
		state.w110 = state.w30 | state.w118;
		state.w78 = state.w60 & ~state.w118;
		state.w132 = state.w78 ^ state.w30;

		state.w68 ^= state.w22;
		state.w82 = state.w22 ^ state.w60;
		state.w81 = state.w30 | state.w82;
		state.w81 ^= state.w118;
		state.w102 = state.w82 & ~state.w30;

		state.w102 = state.w77 ^ state.w102;
		state.w77 = state.w22 & ~state.w60;
		state.w110 ^= state.w77;
		state.w56 = state.w77 & ~state.w30;
		state.w56 = state.w60 ^ state.w56;

		state.w119 = state.w77 & ~state.w30;
		state.w77 &= ~state.w30;
		state.w77 ^= state.w82;
		state.w88 ^= state.w146;
		state.w88 |= state.w28;
		state.w88 ^= state.w80;

		// Reads w58 in its entry form; w58 is overwritten only later, by w88 & ~w58 ^ w129.
		state.w80 = state.w58 & ~state.w88;
		state.w80 ^= state.w129;
		state.w49 ^= state.w80;
		state.w138 |= state.w49;
		state.w138 ^= state.w99;
		state.w138 |= state.w134;

		state.w72 |= state.w49;
		state.w72 ^= state.w127;
		state.w150 |= state.w49;
		state.w150 ^= state.w66;
		state.w150 &= ~state.w134;
		state.w144 &= ~state.w49;

		state.w144 ^= state.w100;
		state.w74 |= state.w49;
		state.w74 ^= state.w106;
		state.w74 |= state.w134;
		state.w74 ^= state.w144;

		// w14 is updated only after all of its earlier reads as a mask.
		state.w14 ^= state.w74;
		state.w74 = state.w14 | state.w30;
		state.w144 = state.w1 & ~state.w14;
		state.w155 |= state.w49;
		state.w155 ^= state.w163;

		state.w138 = state.w155 ^ state.w138;
		// w0 is updated, and the w54/w0 combinations that follow read the new value. w54 & ~w0 is
		// stored under several names because each copy is later changed separately.
		state.w0 ^= state.w138;
		state.w138 = state.w32 & ~state.w0;
		state.w138 = state.w8 & ~state.w138;
		state.w155 = state.w54 & ~state.w0;

		state.w163 = state.w54 & ~state.w0;
		state.w106 = state.w54 & state.w0;
		state.w100 = state.w54 & state.w0;
		state.w100 = state.w30 & ~state.w100;
		state.w66 = state.w54 & ~state.w0;

		state.w73 &= state.w0;
		state.w154 &= ~state.w0;
		state.w127 = state.w54 & ~state.w0;
		state.w127 &= state.w30;
		state.w99 = state.w54 & ~state.w0;

		state.w13 &= ~state.w49;
		state.w13 = state.w153 ^ state.w13;
		state.w13 |= state.w134;
		state.w13 = state.w72 ^ state.w13;
		state.w36 ^= state.w13;

		state.w151 &= ~state.w49;
		state.w151 = state.w126 ^ state.w151;
		state.w150 = state.w151 ^ state.w150;
		// w105 is updated, and the block keyed on w105, w34, w26, w2 and w10 reads it together
		// with the w86, w92, w114, w160 and w162 values built from w26 and w34.
		state.w105 ^= state.w150;

		state.w150 = state.w105 & state.w160;
		state.w150 &= ~state.w2;
		state.w151 = state.w160 ^ state.w105;
		state.w151 |= state.w2;
		state.w126 = state.w105 & state.w34;

		state.w126 = state.w33 ^ state.w126;
		state.w33 = state.w126 & ~state.w2;
		state.w13 = state.w105 & state.w114;
		state.w13 |= state.w2;
		state.w72 = state.w105 & ~state.w92;

		state.w72 = state.w86 ^ state.w72;
		state.w112 ^= state.w72;
		state.w112 &= ~state.w10;
		state.w112 ^= state.w150;
		state.w150 = state.w105 & ~state.w34;

		state.w150 = state.w86 ^ state.w150;
		state.w13 ^= state.w150;
		state.w150 = state.w105 & state.w34;
		// w34 ^ (w105 & w34) equals w34 & ~w105, which is then ORed with w2.
		state.w150 = state.w34 ^ state.w150;
		state.w150 |= state.w2;

		state.w162 = state.w105 & state.w162;
		state.w151 = state.w162 ^ state.w151;
		state.w151 |= state.w10;
		state.w162 = state.w105 & state.w34;
		state.w162 = state.w160 ^ state.w162;

		state.w162 &= ~state.w2;
		state.w162 = state.w126 ^ state.w162;
		state.w162 &= ~state.w10;
		state.w162 = state.w13 ^ state.w162;
		state.w13 = state.w2 | state.w105;
		state.w13 &= state.w10;

		state.w126 = state.w105 & ~state.w86;
		state.w126 = state.w34 ^ state.w126;
		state.w153 = state.w2 | state.w126;
		state.w80 = state.w105 & ~state.w34;
		state.w80 |= state.w2;

		state.w80 ^= state.w126;
		state.w92 = state.w105 & ~state.w92;
		state.w92 = state.w160 ^ state.w92;
		state.w126 = state.w105 & state.w160;
		state.w126 = state.w26 ^ state.w126;
		state.w126 |= state.w2;

		state.w126 = state.w72 ^ state.w126;
		state.w101 = state.w126 ^ state.w101;
		state.w126 = state.w105 & ~state.w26;
		state.w126 = state.w86 ^ state.w126;
		state.w150 = state.w126 ^ state.w150;

		state.w13 = state.w150 ^ state.w13;
		state.w150 |= state.w10;
		state.w150 = state.w80 ^ state.w150;
		state.w33 = state.w126 ^ state.w33;
		state.w33 |= state.w10;

		state.w33 = state.w92 ^ state.w33;
		state.w92 = state.w105 & ~state.w160;
		state.w92 = state.w34 ^ state.w92;
		state.w92 = state.w92 & ~state.w2;
		state.w151 = state.w92 ^ state.w151;

		state.w114 = state.w105 & state.w114;
		state.w114 = state.w160 ^ state.w114;
		state.w153 = state.w114 ^ state.w153;
		state.w164 = state.w153 ^ state.w164;
		state.w58 = state.w88 & ~state.w58;

		state.w58 = state.w129 ^ state.w58;
		state.w35 ^= state.w58;
		state.w161 |= state.w35;
		state.w161 = state.w133 ^ state.w161;
		state.w161 &= state.w43;

		state.w65 &= ~state.w35;
		state.w65 = state.w108 ^ state.w65;
		state.w75 |= state.w35;
		state.w75 = state.w97 ^ state.w75;
		state.w97 = state.w19 & ~state.w35;

		// w97 holds w19 & ~w35, so w19 & ~w97 reduces to w19 & w35.
		state.w108 = state.w19 & ~state.w97;
		state.w133 = state.w3 | state.w108;
		state.w58 = state.w27 | state.w108;
		state.w108 = state.w27 | state.w108;
		state.w108 &= state.w57;
		state.w129 = state.w97 & ~state.w27;

		// (w97 & ~w27) ^ w97 equals w97 & w27.
		state.w129 ^= state.w97;
		state.w129 &= state.w57;
		state.w157 &= ~state.w35;
		state.w157 = state.w152 ^ state.w157;
		state.w161 = state.w157 ^ state.w161;
		state.w6 ^= state.w161;

		state.w161 = state.w6 | state.w122;
		// w122 ^ (w6 | w122) equals w6 & ~w122. w157 and w161 both then keep only the bits also
		// set in w60.
		state.w161 = state.w122 ^ state.w161;
		state.w157 = state.w161 & state.w60;
		state.w161 = state.w161 & state.w60;
		state.w152 = state.w60 & ~state.w6;
		state.w152 = state.w52 & ~state.w152;

		state.w88 = state.w6 | state.w122;
		state.w153 = state.w88 & ~state.w60;
		state.w88 = state.w60 | state.w88;
		state.w114 = state.w35 ^ state.w27;
		state.w114 &= state.w57;
		state.w160 = state.w35 & ~state.w27;
		state.w160 = state.w19 ^ state.w160;
		state.w160 = state.w57 & ~state.w160;
		state.w160 = state.w19 ^ state.w160;
		state.w160 = state.w3 | state.w160;
		state.w160 = state.w129 ^ state.w160;
		state.w160 &= ~state.w11;
		state.w130 = state.w35 | state.w130;
		state.w130 = state.w59 ^ state.w130;
		state.w130 = state.w43 & ~state.w130;
		state.w130 = state.w65 ^ state.w130;

		// w135 is updated, and the next steps mask w151, w101, w112 and w33 by it before folding
		// them into w39, w45, w134 and, through w43, w33.
		state.w135 ^= state.w130;
		state.w151 &= ~state.w135;
		state.w151 = state.w13 ^ state.w151;
		state.w39 ^= state.w151;

		state.w101 &= ~state.w135;
		state.w101 = state.w164 ^ state.w101;
		state.w45 ^= state.w101;
		state.w101 = state.w2 & ~state.w135;
		state.w112 |= state.w135;
		state.w112 = state.w162 ^ state.w112;

		state.w134 ^= state.w112;
		state.w33 |= state.w135;
		state.w33 = state.w150 ^ state.w33;
		state.w33 ^= state.w43;
		state.w125 &= ~state.w135;
		state.w76 = state.w35 | state.w76;

		state.w76 = state.w107 ^ state.w76;
		state.w76 &= state.w43;

		state.w107 = state.w35 ^ state.w19;

		state.w159 = state.w107 ^ state.w159;
		// Reads w159 after it takes in w35 ^ w19 but before it is ORed with w57, so w150 gets the
		// XOR form.
		state.w150 = state.w159 ^ state.w57;

		state.w159 = state.w57 | state.w159;
		state.w112 = state.w35 & ~state.w19;
		state.w162 = state.w112 ^ state.w27;
		state.w162 ^= state.w57;

		state.w93 = state.w112 ^ state.w93;
		state.w108 = state.w93 ^ state.w108;
		state.w108 &= ~state.w3;
		state.w164 = state.w112 & ~state.w27;
		state.w151 = state.w112 & ~state.w27;

		// w164 and w151 both start as w35 & ~w19 & ~w27. w151 then takes in w97, and w164 is left
		// unchanged.
		state.w151 = state.w97 ^ state.w151;
		state.w58 = state.w112 ^ state.w58;
		state.w13 = state.w57 & ~state.w58;
		state.w13 = state.w151 ^ state.w13;
		state.w108 = state.w13 ^ state.w108;
		state.w58 = state.w57 & state.w58;

		state.w13 = state.w35 & ~state.w27;
		state.w13 = state.w97 ^ state.w13;
		state.w114 = state.w13 ^ state.w114;
		state.w114 &= ~state.w3;
		state.w13 = state.w35 & ~state.w27;
		state.w13 = state.w57 & ~state.w13;

		// w151 ends as (w27 | w35) ^ w97, and w130 as that value ORed with w57.
		state.w151 = state.w27 | state.w35;
		state.w151 = state.w97 ^ state.w151;
		state.w130 = state.w151 | state.w57;
	}
}
