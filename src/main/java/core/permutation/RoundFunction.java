/*
 * Mixes a set of registers held in a shared CipherState through one long, fixed sequence of AND,
 * OR, XOR and NOT steps. The constructor binds the round to a single CipherState object, and
 * applyRound then reads and rewrites that object's fields in place. The outcome of a call
 * therefore depends on what earlier calls left in the registers, and any other holder of the same
 * object sees the changes. There are no shifts or rotations, so each bit position of every
 * register is computed only from the same bit position of the inputs. Many registers are
 * overwritten several times within one call as scratch values, so the order of the statements is
 * part of the function.
 */
package core.permutation;

/**
 * One round of bitwise mixing applied in place to the registers of the shared state.
 */
final class RoundFunction implements Transform {
    /**
     * The only link between this round and the registers. The reference is assigned once and never
     * replaced, but the object it points to is mutated on every call to applyRound.
     */
    final CipherState state;

    /**
     * Keeps the caller's state object itself rather than a copy, so the round and its creator work
     * on the same registers. A null argument is accepted here and only fails, with a
     * NullPointerException, at the first field access inside applyRound.
     */
    RoundFunction(CipherState cipherState) {
        this.state = cipherState;
    }

    /**
     * Evaluates the whole circuit once over the current register values. Because every step is
     * bitwise, a register can be seen as many independent one-bit lanes that all run the same
     * Boolean circuit. Calling the method twice runs the circuit on the already mixed registers,
     * not on the original ones.
     */
    @Override
    public void applyRound(byte[] input, byte[] output) {
        // regap is built in four steps: clear the bits set in regI, XOR with regbJ, OR with regbb,
        // then XOR with regar. AND and OR do not commute with XOR, so these steps cannot be
        // reordered without changing the value folded into regam and regT.
        state.regap &= ~state.regI;
        state.regap ^= state.regbJ;
        state.regap |= state.regbb;
        state.regap ^= state.regar;
        state.regam = state.regap ^ state.regam;
        state.regT ^= state.regam;
        // The same chained pattern builds regbk and then regaS. regaS is masked by regk before it
        // is folded into regR, so regR only changes in bit positions where regk is set or where
        // regbL is set.
        state.regbk |= state.regc;
        state.regbk ^= state.regaQ;
        state.regbk |= state.regI;
        state.regbk ^= state.regbW;
        state.regaS = state.regbk ^ state.regaS;
        state.regaS &= state.regk;
        state.regaS ^= state.regbL;
        state.regR ^= state.regaS;
        // regaA is XORed into regE before regaA is reassigned on the next line. Swapping the two
        // lines would feed regE the new AND result instead of the old mix of regaA and regbm.
        state.regaA ^= state.regbm;
        state.regE ^= state.regaA;
        // From here on regaA is a scratch value equal to regE & rega. regaS and regbL both receive
        // regak & regaA, and regbL's copy is immediately replaced by regac with those bits
        // cleared.
        state.regaA = state.regE & state.rega;
        state.regbm = state.regak & ~state.regaA;
        state.regaS = state.regak & state.regaA;
        state.regbL = state.regak & state.regaA;
        state.regbL = state.regac & ~state.regbL;
        state.regbk = state.regac & state.regaA;
        state.regbW = state.rega & ~state.regaA;
        // regaQ, regam, regap and regbW all start from regak & ~regbW. regbW is overwritten only
        // at the end of this group because the three earlier statements still need its previous
        // value.
        state.regaQ = state.regak & ~state.regbW;
        state.regam = state.regak & ~state.regbW;
        state.regam ^= state.regE;
        state.regap = state.regak & ~state.regbW;
        state.regap ^= state.regaA;
        state.regap |= state.regac;
        state.regbW = state.regak & ~state.regbW;
        state.regar = state.regE | state.regce;
        state.regar ^= state.regch;
        state.regar ^= state.regM;
        // regbJ keeps regbe & ~regE only where regM is set, then takes regch, loses the bits of
        // regg and finally absorbs regar. regar is then free to be reused on the following lines.
        state.regbJ = state.regbe & ~state.regE;
        state.regbJ &= state.regM;
        state.regbJ ^= state.regch;
        state.regbJ &= ~state.regg;
        state.regbJ ^= state.regar;
        state.regar = state.regce & ~state.regE;
        state.regar ^= state.regah;
        state.regar &= state.regM;
        // regak & ~regaT shares no set bit with regaT, so XORing the two acts as an OR. For a bit
        // with regaT 0 and regak 1 the result is 1, and with regaT 1 it is 1 whatever regak holds.
        // regaJ therefore holds regaT | regak before regac is masked by its complement.
        state.regaT = state.regE | state.rega;
        state.regaJ = state.regak & ~state.regaT;
        state.regaJ = state.regaT ^ state.regaJ;
        state.regaJ = state.regac & ~state.regaJ;
        // regbh first holds (regak & regaT) ^ regE. It is folded into regbk before being narrowed
        // to its overlap with regac, so regbk sees the wider value.
        state.regbh = state.regak & state.regaT;
        state.regbh = state.regE ^ state.regbh;
        state.regbk = state.regbh ^ state.regbk;
        state.regbk = state.regM | state.regbk;
        state.regbh = state.regac & state.regbh;
        // regcg must read regaT here, because the next two statements replace regaT with regbm ^
        // regac after regbm has absorbed the old regaT.
        state.regcg = state.regaT | state.regac;
        state.regbm ^= state.regaT;
        state.regaT = state.regbm ^ state.regac;
        // regs starts as regE & ~rega and feeds regbW, regbA, regaS and regbm before being
        // narrowed by regak and mixed with the new regaT.
        state.regs = state.regE & ~state.rega;
        state.regbW = state.regs ^ state.regbW;
        state.regbW &= ~state.regac;
        state.regbW = state.regbX ^ state.regbW;
        state.regbA = state.regs ^ state.regak;
        state.regbh = state.regbA ^ state.regbh;
        state.regbA = state.regs & ~state.regac;
        state.regbA = state.regbm ^ state.regbA;
        state.regbA |= state.regM;
        state.regaS ^= state.regs;
        state.regbm = state.regak & state.regs;
        state.regbm = state.regaA ^ state.regbm;
        state.regbm = state.regac & ~state.regbm;
        state.regbm = state.regaS ^ state.regbm;
        state.regbm &= ~state.regM;
        state.regbm = state.regaT ^ state.regbm;
        state.regs = state.regak & state.regs;
        // regaT is reassigned to regE ^ rega only after its previous value was consumed into
        // regbm. regs, which still holds regak & regE & ~rega at this point, is then XORed with
        // it.
        state.regaT = state.regE ^ state.rega;
        state.regs = state.regaT ^ state.regs;
        state.regap = state.regs ^ state.regap;
        state.regap &= ~state.regM;
        state.regaS = state.regak & state.regaT;
        state.regaS = state.regaA ^ state.regaS;
        state.regaV = state.regak & ~state.regaT;
        state.regaV = state.regaA ^ state.regaV;
        // regai ^ (regai & ~regE) leaves exactly regai & regE. Where regE is 1 the AND term is 0
        // and regai passes through; where regE is 0 the two copies of regai cancel.
        state.regaA = state.regai & ~state.regE;
        state.regaA = state.regai ^ state.regaA;
        state.regaA &= state.regM;
        state.regaA ^= state.regE;
        // The next three steps depend on regg. Where a bit of regg is 1, regaA is cleared, the XOR
        // restores regE, and the final step gives rego & ~regE. Where regg is 0, the two XORs with
        // regE cancel and the result is rego & ~(regai & regE & regM).
        state.regaA &= ~state.regg;
        state.regaA = state.regE ^ state.regaA;
        state.regaA = state.rego & ~state.regaA;
        // regbR = rega & ~regE is the mirror of the earlier regE & ~rega held in regs. Several of
        // the values built next start from regak & regbR.
        state.regbR = state.rega & ~state.regE;
        state.regbO = state.regak & state.regbR;
        state.regao = state.regac & ~state.regbO;
        state.regao = state.regam ^ state.regao;
        state.regao |= state.regM;
        state.regao = state.regbh ^ state.regao;
        state.regbO = state.regac & state.regbO;
        state.regbO = state.regaV ^ state.regbO;
        state.regaV = state.regak & state.regbR;
        state.regaV = state.regaT ^ state.regaV;
        state.regbL ^= state.regaV;
        state.regbL |= state.regM;
        // regaV is recomputed as regak & regbR and then XORed with regbR. That yields regbR &
        // ~regak: bits of regbR survive only where regak is 0.
        state.regaV = state.regak & state.regbR;
        state.regaV = state.regbR ^ state.regaV;
        state.regaV = state.regac & state.regaV;
        state.regaV = state.regs ^ state.regaV;
        state.regbA = state.regaV ^ state.regbA;
        state.regbA &= state.regU;
        state.regbA = state.regao ^ state.regbA;
        // regbr is updated first, and the new value then sets bits in regcf, clears bits in regay
        // and seeds regbA. All three must come after the update so that they see the mixed regbr.
        state.regbr = state.regbA ^ state.regbr;
        state.regcf |= state.regbr;
        state.regay &= ~state.regbr;
        state.regbA = state.regbr | state.regcb;
        state.regao = state.regac & state.regbR;
        state.regao = state.regbX ^ state.regao;
        state.regao &= ~state.regM;
        state.regao = state.regbO ^ state.regao;
        state.regao = state.regU & ~state.regao;
        state.regao = state.regbm ^ state.regao;
        // After regj absorbs regao, regao is reused as regj & regbE. The masks built from regbl
        // and regaL below all split regj by regbE in the same way.
        state.regj = state.regao ^ state.regj;
        state.regao = state.regj & state.regbE;
        state.regbm = state.regao & ~state.regbl;
        state.regbO = state.regao & ~state.regbl;
        state.regbH = state.regao ^ state.regbH;
        // regao becomes regj & ~regbE. regbX = regao ^ (regao & ~regbl) leaves regao & regbl, so
        // for a bit with regj 1, regbE 0 and regbl 1, regbX is 1.
        state.regao = state.regj & ~state.regbE;
        state.regbX = state.regao & ~state.regbl;
        state.regbX = state.regao ^ state.regbX;
        state.regaV = state.regao ^ state.regbl;
        state.regs = state.regaL & ~state.regaV;
        state.regaT = state.regaL & state.regaV;
        state.regaT = state.regbH ^ state.regaT;
        state.regao &= state.regaL;
        state.regao = state.regbX ^ state.regao;
        state.regbX = state.regbE ^ state.regj;
        state.regbH = state.regbX & ~state.regaL;
        state.regbV = state.regbX ^ state.regbV;
        state.regbh = state.regaL & state.regbV;
        state.regam = state.regaL & ~state.regbV;
        state.regam ^= state.regj;
        // regaw = regbE | regj. Removing regj from it leaves regbE & ~regj in regbu, which is then
        // combined with regaL and regaV.
        state.regaw = state.regbE | state.regj;
        state.regbu = state.regaw & ~state.regj;
        state.regbN = state.regaL | state.regbu;
        state.regbN = state.regaV ^ state.regbN;
        // regci absorbs regbu before regbu is rebuilt from regci & regaL. regci is reduced to the
        // same masked value afterwards, so regbu must be computed between those two updates.
        state.regci ^= state.regbu;
        state.regbu = state.regci & state.regaL;
        state.regbu = state.regj ^ state.regbu;
        state.regci &= state.regaL;
        state.regbm = state.regaw ^ state.regbm;
        state.regci = state.regbm ^ state.regci;
        state.regaI ^= state.regaw;
        state.regaI &= ~state.regaL;
        state.regbm = state.regj & ~state.regbl;
        state.regbm = state.regbE ^ state.regbm;
        state.regbm &= ~state.regaL;
        state.regbm = state.regbV ^ state.regbm;
        // regbV is replaced by regbE & ~regj only after its earlier value fed regbh, regam and
        // regbm. Its new value feeds regbO and then, masked by regbl, updates regcc.
        state.regbV = state.regbE & ~state.regj;
        state.regbO = state.regbV ^ state.regbO;
        state.regs = state.regbO ^ state.regs;
        state.regbO = state.regbV & ~state.regbl;
        state.regbO = state.regaw ^ state.regbO;
        state.regbh = state.regbO ^ state.regbh;
        state.regbH = state.regbO ^ state.regbH;
        state.regbV = state.regbV & ~state.regbl;
        state.regbV = state.regj ^ state.regbV;
        state.regcc = state.regbV ^ state.regcc;
        // regbV is rebuilt again as ((regj ^ regbl) | regaL) ^ regbX, where regbX still holds
        // regbE ^ regj from earlier in this block.
        state.regbV = state.regj ^ state.regbl;
        state.regbV = state.regaL | state.regbV;
        state.regbV = state.regbX ^ state.regbV;
        state.regaQ = state.regbR ^ state.regaQ;
        state.regaQ = state.regac & state.regaQ;
        state.regaQ = state.regaS ^ state.regaQ;
        state.regap = state.regaQ ^ state.regap;
        // regaQ = regbw ^ ((regbw ^ regE) & ~regM) acts as a bitwise selector. Where regM is 1 the
        // masked term is 0 and regbw passes through; where regM is 0 the regbw copies cancel and
        // regE remains.
        state.regaQ = state.regbw ^ state.regE;
        state.regaQ &= ~state.regM;
        state.regaQ = state.regbw ^ state.regaQ;
        state.regaQ = state.regg | state.regaQ;
        // regbw is free to be reused once the selector above has consumed it. Its new value, regai
        // & ~regE, feeds regan and regaS.
        state.regbw = state.regai & ~state.regE;
        state.regan = state.regbw ^ state.regan;
        state.regan = state.regg | state.regan;
        // regaS is built from regbw, regch, regg and rego, then XORed with regbJ and regH. The
        // resulting regaS serves as a mask in most of the statements that follow, so everything
        // after depends on this order.
        state.regaS = state.regbw & state.regM;
        state.regaS = state.regch ^ state.regaS;
        state.regaS = state.regg | state.regaS;
        state.regaS = state.regbw ^ state.regaS;
        state.regaS = state.rego & state.regaS;
        state.regaS ^= state.regbJ;
        state.regaS ^= state.regH;
        state.regci &= ~state.regaS;
        state.regci = state.regbH ^ state.regci;
        // regbH = regaS & ~regP contributes regaf & regbH to regbJ before regbH is flipped by
        // regaf and folded into regn.
        state.regbH = state.regaS & ~state.regP;
        state.regbJ = state.regaf & state.regbH;
        state.regbH ^= state.regaf;
        state.regn = state.regbH ^ state.regn;
        state.regcc |= state.regaS;
        // regbH is reset to regP | regaS. regby later becomes regbH & ~regaS, which equals regP &
        // ~regaS. regbX reads the old regby first, so the two statements cannot be swapped.
        state.regbH = state.regP | state.regaS;
        state.regbw = state.regaf & ~state.regbH;
        state.regbw ^= state.regaS;
        state.regbw &= state.regd;
        state.regch = state.regaf & state.regbH;
        state.regbR = state.regaf & ~state.regbH;
        state.regbX = state.regd & ~state.regbR;
        state.regbX = state.regby ^ state.regbX;
        state.regby = state.regbH & ~state.regaS;
        state.regbO = state.regbH ^ state.regaf;
        state.regaw = state.regd | state.regbO;
        state.regbB = state.regbH ^ state.regbB;
        state.regbw = state.regbB ^ state.regbw;
        // regbB is replaced by regaS & regP only after its previous value was XORed into regbH's
        // result. regbI = regaS & ~regbB then equals regaS & ~regP.
        state.regbB = state.regaS & state.regP;
        state.regaV = state.regd | state.regbB;
        state.regaW = state.regbB ^ state.regaf;
        state.regaW ^= state.regd;
        state.regbI = state.regaS & ~state.regbB;
        state.regbJ = state.regbI ^ state.regbJ;
        state.regau = state.regbI ^ state.regau;
        state.regau = state.regd | state.regau;
        state.regau = state.regaf ^ state.regau;
        state.regbU = state.regbI ^ state.regbU;
        state.regbI = state.regd & ~state.regbU;
        // regbc = regP ^ regaS feeds regch, regbZ and regbU. regaf & regbc is computed twice,
        // because regbZ and regbU are both reassigned in between.
        state.regbc = state.regP ^ state.regaS;
        state.regch = state.regbc ^ state.regch;
        state.regch = state.regd | state.regch;
        state.regbZ = state.regaf & state.regbc;
        state.regbZ = state.regbB ^ state.regbZ;
        state.regbZ &= ~state.regd;
        state.regbZ = state.regbU ^ state.regbZ;
        state.regbU = state.regaf & state.regbc;
        state.regbU = state.regby ^ state.regbU;
        state.regbU = state.regd & ~state.regbU;
        state.regbc = state.regaf & ~state.regbc;
        state.regbc = state.regbH ^ state.regbc;
        state.regbc = state.regd | state.regbc;
        state.regbc = state.regbR ^ state.regbc;
        // regaB absorbs regaS and is then folded into both regch and regbx. regch has already been
        // set from regbc earlier, so it receives the new regaB on top of that value.
        state.regaB = state.regaS ^ state.regaB;
        state.regch = state.regaB ^ state.regch;
        state.regbx = state.regaB ^ state.regbx;
        state.regbu = state.regaS | state.regbu;
        state.regbu = state.regao ^ state.regbu;
        state.regao = state.regd & ~state.regaS;
        state.regao = state.regbJ ^ state.regao;
        // regs, regam and regbh each keep only the bits where regaS is 0 and then take another
        // value by XOR. regaI instead ORs in regaS.
        state.regs &= ~state.regaS;
        state.regs = state.regaT ^ state.regs;
        state.regam &= ~state.regaS;
        state.regam = state.regbV ^ state.regam;
        // regaf & ~regaS has no bit in common with regaS, so XORing them gives regaS | regaf. For
        // a bit with regaS 0 and regaf 1 the result is 1.
        state.regbV = state.regaf & ~state.regaS;
        state.regbV = state.regaS ^ state.regbV;
        state.regbU = state.regbV ^ state.regbU;
        state.regbV = state.regd | state.regbV;
        state.regbh &= ~state.regaS;
        state.regbh = state.regbm ^ state.regbh;
        state.regaI = state.regaS | state.regaI;
        state.regaI = state.regbN ^ state.regaI;
        // regbN and regah are recycled for a new chain over regax, regbe, regce and regM. regah is
        // overwritten only after regbN has consumed its old value.
        state.regbN = state.regax & ~state.regE;
        state.regbN = state.regah ^ state.regbN;
        state.regah = state.regbN & state.regM;
        state.regat = state.regbN ^ state.regat;
        state.regbN = state.regbe & ~state.regE;
        state.regbN = state.regce ^ state.regbN;
        state.regah = state.regbN ^ state.regah;
        state.regah = state.regg | state.regah;
        state.regax &= ~state.regE;
        state.regax = state.regbe ^ state.regax;
        state.regax &= state.regM;
        // regce = regE ^ regak is XORed into regcg and regaJ. Those feed regbL and regbk, and
        // regbk finally updates regl.
        state.regce = state.regE ^ state.regak;
        state.regcg = state.regce ^ state.regcg;
        state.regbL = state.regcg ^ state.regbL;
        state.regaJ = state.regce ^ state.regaJ;
        state.regbk = state.regaJ ^ state.regbk;
        state.regbk = state.regU & ~state.regbk;
        state.regbk = state.regap ^ state.regbk;
        state.regl = state.regbk ^ state.regl;
        // regbk is reused as (regE | regai) ^ regaO and folded into both regar and regax, so both
        // carry this term into regah and the later regax chain.
        state.regbk = state.regE | state.regai;
        state.regbk = state.regaO ^ state.regbk;
        state.regar = state.regbk ^ state.regar;
        state.regax = state.regbk ^ state.regax;
        state.regah = state.regax ^ state.regah;
        state.regax = state.regE | state.regai;
        state.regax = state.regw ^ state.regax;
        state.regax &= ~state.regM;
        state.regax = state.regg | state.regax;
        state.regax = state.regar ^ state.regax;
        state.regax = state.rego & ~state.regax;
        // regar, regaQ and regaA are chained here, and the result is folded into regD. The next
        // statement immediately recomputes regaA as regT ^ regD from the updated regD.
        state.regar = state.regE | state.regbe;
        state.regar &= state.regM;
        state.regar = state.regbN ^ state.regar;
        state.regaQ = state.regar ^ state.regaQ;
        state.regaA = state.regaQ ^ state.regaA;
        state.regD ^= state.regaA;
        state.regaA = state.regT ^ state.regD;
        // regaR is read by both of the next two statements before it is overwritten. regav keeps
        // regaR where regbr is 0, and the new regaR keeps regbr where the old regaR is 0, so the
        // two results have no bit in common.
        state.regaR |= state.regD;
        state.regaR = state.regav ^ state.regaR;
        state.regav = state.regaR & ~state.regbr;
        state.regaR = state.regbr & ~state.regaR;
        state.regbj &= ~state.regD;
        state.regbj = state.regbg ^ state.regbj;
        state.regav = state.regbj ^ state.regav;
        state.regI = state.regav ^ state.regI;
        state.regaR = state.regbj ^ state.regaR;
        state.regbT = state.regaR ^ state.regbT;
        // regbP and regaH follow the same split by regbr: regaH takes regbP where regbr is 0, and
        // regbP is replaced by regbr where regbP was 0.
        state.regbP &= ~state.regD;
        state.regbP = state.regaH ^ state.regbP;
        state.regaH = state.regbP & ~state.regbr;
        state.regbP = state.regbr & ~state.regbP;
        state.regaR = state.regT & ~state.regD;
        state.regbj = state.regaR & ~state.regL;
        state.regav = state.regaR & ~state.regL;
        // regbg = regT & regD. regD & ~regbg equals regD & ~regT, which is the same value later
        // written into regbP from regD and regT.
        state.regbg = state.regT & state.regD;
        state.regaQ = state.regD & ~state.regbg;
        state.regar = state.regL | state.regaQ;
        // (regD | regT) with the bits of regD removed leaves regT & ~regD. For example, regD 1 and
        // regT 1 gives 0, and regD 0 and regT 1 gives 1.
        state.regbN = state.regD | state.regT;
        state.regbN &= ~state.regD;
        state.regbd = state.regD | state.regbd;
        state.regbd = state.regbq ^ state.regbd;
        state.regaH = state.regbd ^ state.regaH;
        state.regak = state.regaH ^ state.regak;
        state.regbP = state.regbd ^ state.regbP;
        state.regaa = state.regbP ^ state.regaa;
        state.regbP = state.regD & ~state.regT;
        // regaj is updated here, and most of the statements up to regG's update derive masks from
        // regaj combined with regp, regx, regF, regh and regN.
        state.regbs = state.regE ^ state.regbs;
        state.regaq = state.regbs ^ state.regaq;
        state.regaq &= ~state.regM;
        state.regaq = state.regbW ^ state.regaq;
        state.regaq = state.regU & state.regaq;
        state.regaq = state.regbL ^ state.regaq;
        state.regaj = state.regaq ^ state.regaj;
        state.regaq = state.regF | state.regaj;
        // The products regp & regaj and regp & ~regaj are recomputed into several registers in
        // this block, because each of those destinations is overwritten before the product is
        // needed again.
        state.regbL = state.regp & ~state.regaj;
        state.regbW = state.regp & ~state.regaj;
        state.regbs = state.regp & state.regaj;
        state.regbs = state.regF & ~state.regbs;
        state.regbD = state.regaj ^ state.regbD;
        // With regbd = regaj & ~regx, regaj & ~regbd equals regaj & regx. regp & ~regbd XORed back
        // with regbd equals regbd | regp, since the two terms share no set bit.
        state.regbd = state.regaj & ~state.regx;
        state.regaH = state.regp & state.regbd;
        state.regbq = state.regaj & ~state.regbd;
        state.regbk = state.regF & ~state.regbq;
        state.regaO = state.regp & ~state.regbd;
        state.regaO = state.regbd ^ state.regaO;
        state.regap = state.regaj & state.regx;
        state.regaJ = state.regap ^ state.regp;
        state.regaq = state.regaJ ^ state.regaq;
        state.regaJ &= state.regF;
        state.regce = state.regp & state.regaj;
        state.regcg = state.regp & ~state.regaj;
        state.regcg &= state.regF;
        state.regcg = state.regbK ^ state.regcg;
        state.regcg = state.regh & ~state.regcg;
        state.regbK = state.regp & ~state.regaj;
        state.regbK = state.regbd ^ state.regbK;
        state.regbd = state.regp & state.regaj;
        state.regbd = state.regap ^ state.regbd;
        // regbd & ~regF XORed with regbd leaves regbd & regF, so regaT briefly equals regbm before
        // it is narrowed by regh and widened by regN.
        state.regbm = state.regbd & state.regF;
        state.regaT = state.regbd & ~state.regF;
        state.regaT = state.regbd ^ state.regaT;
        state.regaT = state.regh & state.regaT;
        state.regaT = state.regN | state.regaT;
        state.regbd = state.regp & state.regaj;
        state.regbJ = state.regp & ~state.regaj;
        state.regbJ = state.regap ^ state.regbJ;
        state.regbJ &= state.regF;
        state.regbJ = state.regbD ^ state.regbJ;
        state.regbJ = state.regh & state.regbJ;
        // regbD is replaced by regx ^ regaj only after regbJ has consumed its previous value, and
        // it is replaced again by regx & ~regaj before the regbK chain.
        state.regbD = state.regx ^ state.regaj;
        state.regbd = state.regbD ^ state.regbd;
        state.regbd &= ~state.regF;
        state.regbd = state.regbK ^ state.regbd;
        state.regap = state.regp & ~state.regbD;
        state.regap &= state.regF;
        state.regbL = state.regbD ^ state.regbL;
        state.regbm = state.regbL ^ state.regbm;
        state.regbm = state.regh & state.regbm;
        state.regbm = state.regaq ^ state.regbm;
        state.regaJ = state.regbD ^ state.regaJ;
        state.regbG = state.regaJ ^ state.regbG;
        state.regaJ = state.regaj & ~state.regbg;
        state.regbD = state.regx & ~state.regaj;
        state.regaq = state.regF & ~state.regbD;
        state.regaq = state.regbK ^ state.regaq;
        state.regaq = state.regh & state.regaq;
        state.regbW = state.regbD ^ state.regbW;
        state.regbK = state.regF & ~state.regbW;
        state.regbK = state.regbq ^ state.regbK;
        state.regaq = state.regbK ^ state.regaq;
        state.regaq &= ~state.regN;
        state.regaq = state.regbm ^ state.regaq;
        state.regY = state.regaq ^ state.regY;
        state.regbW = state.regF & ~state.regbW;
        state.regbW = state.regaO ^ state.regbW;
        state.regcg = state.regbW ^ state.regcg;
        // regbD | regaj equals regx | regaj here, because regbD holds regx & ~regaj.
        state.regbW = state.regbD | state.regaj;
        state.regce = state.regbW ^ state.regce;
        state.regbs = state.regce ^ state.regbs;
        state.regbs = state.regh & state.regbs;
        state.regbs = state.regbk ^ state.regbs;
        state.regbs |= state.regN;
        state.regbs = state.regbG ^ state.regbs;
        // regbs is fully assembled from regce, regh, regbk, regN and regbG before the final XOR
        // with regC.
        state.regbs = state.regbs ^ state.regC;
        state.regaH = state.regbW ^ state.regaH;
        state.regap = state.regaH ^ state.regap;
        state.regbJ = state.regap ^ state.regbJ;
        state.regbJ &= ~state.regN;
        state.regbJ = state.regcg ^ state.regbJ;
        state.regac = state.regbJ ^ state.regac;
        state.regbJ = state.regp & state.regbD;
        state.regbJ = state.regbD ^ state.regbJ;
        state.regbJ = state.regh & ~state.regbJ;
        state.regbJ = state.regbd ^ state.regbJ;
        state.regaT = state.regbJ ^ state.regaT;
        state.regG = state.regaT ^ state.regG;
        // regbe takes a chain over regE, regai, regM and regg and is folded into regax, which then
        // updates regad. regW and regaN are both masked by the new regad.
        state.regbe &= ~state.regE;
        state.regbe = state.regai ^ state.regbe;
        state.regbe &= state.regM;
        state.regbe = state.regg | state.regbe;
        state.regbe = state.regat ^ state.regbe;
        state.regax = state.regbe ^ state.regax;
        state.regad = state.regax ^ state.regad;
        state.regW &= ~state.regad;
        state.regaN = state.regad & ~state.regaN;
        // regax = regM & ~(regE | regai) keeps regM only where both regE and regai are 0. It then
        // feeds regan, regZ and regbM.
        state.regax = state.regE | state.regai;
        state.regax = state.regM & ~state.regax;
        state.regan = state.regax ^ state.regan;
        state.regan = state.rego & state.regan;
        state.regan = state.regah ^ state.regan;
        state.regZ = state.regan ^ state.regZ;
        state.regbM = state.regZ ^ state.regbM;
        // regan = regf | regZ seeds regah before regan itself is widened by regB. regah must read
        // it first to get the value without regB.
        state.regan = state.regf | state.regZ;
        state.regah = state.regB | state.regan;
        state.regah = state.regbr | state.regah;
        state.regan = state.regB | state.regan;
        // regax = regZ & ~regf. regZ & ~regax equals regZ & regf, so regbJ starts as the overlap
        // of regZ and regf.
        state.regax = state.regZ & ~state.regf;
        state.regbe = state.regax & ~state.regB;
        state.regat = state.regax & ~state.regbr;
        state.regaT = state.regax ^ state.regB;
        state.regaT = state.regaT ^ state.regbr;
        state.regbJ = state.regZ & ~state.regax;
        state.regbd = state.regbr | state.regbJ;
        state.regbd = state.regZ ^ state.regbd;
        state.regbD = state.regbJ ^ state.regB;
        state.regbD &= ~state.regbr;
        state.regbD = state.regcb ^ state.regbD;
        state.regan = state.regbJ ^ state.regan;
        state.regan &= ~state.regbr;
        state.regan = state.regZ ^ state.regan;
        state.regbJ = state.regax & ~state.regB;
        state.regcb = state.regB | state.regax;
        state.regay = state.regcb ^ state.regay;
        state.regcb = state.regZ & ~state.regB;
        // regcg = regZ & regf and regap = regf ^ regZ. regap & ~regB is computed twice, because
        // regaH is updated in between.
        state.regcg = state.regZ & state.regf;
        state.regap = state.regf ^ state.regZ;
        state.regaH = state.regap & ~state.regB;
        state.regaH = state.regcg ^ state.regaH;
        state.regcf = state.regaH ^ state.regcf;
        state.regaH = state.regap & ~state.regB;
        state.regaH = state.regax ^ state.regaH;
        state.regcb = state.regap ^ state.regcb;
        state.regcb = state.regbr | state.regcb;
        // regax is now regf & ~regZ, the opposite half of regap to the earlier regZ & ~regf. regcg
        // = regax | regZ equals regf | regZ.
        state.regax = state.regf & ~state.regZ;
        state.regcg = state.regB | state.regax;
        state.regcg = state.regap ^ state.regcg;
        state.regcb = state.regcg ^ state.regcb;
        state.regcg = state.regB | state.regax;
        state.regcg = state.regf ^ state.regcg;
        state.regbW = state.regbr | state.regcg;
        state.regat = state.regcg ^ state.regat;
        state.regcg = state.regax | state.regZ;
        // regcg & ~regB is recomputed three times into regbG, since regbG is XORed or ORed into
        // other values between uses.
        state.regbG = state.regcg & ~state.regB;
        state.regbA = state.regbG ^ state.regbA;
        state.regah = state.regbG ^ state.regah;
        state.regbG = state.regcg & ~state.regB;
        state.regbG = state.regZ ^ state.regbG;
        state.regbW = state.regbG ^ state.regbW;
        state.regbG = state.regcg & ~state.regB;
        state.regbG = state.regap ^ state.regbG;
        state.regbG = state.regbr | state.regbG;
        state.regbJ = state.regcg ^ state.regbJ;
        state.regbG = state.regbJ ^ state.regbG;
        state.regbJ = state.regax & ~state.regB;
        state.regbJ = state.regap ^ state.regbJ;
        state.regbJ = state.regbr | state.regbJ;
        state.regbJ = state.regbM ^ state.regbJ;
        state.regbe = state.regax ^ state.regbe;
        state.regbe ^= state.regbr;
        // Each of these three statements reads the value the previous one wrote: regb clears its
        // own bits from regr, regz clears its bits from that regb, and regH clears the new regz
        // bits.
        state.regb = state.regr & ~state.regb;
        state.regz = state.regb & ~state.regz;
        state.regz = state.regH & ~state.regz;
        // regaC is mixed with regz, regal and regaZ and then folded into regm. regm drives most of
        // the masks until regal is updated.
        state.regaC ^= state.regz;
        state.regaC |= state.regal;
        state.regaC = state.regaZ ^ state.regaC;
        state.regm ^= state.regaC;
        state.regaC = state.regm & ~state.regaX;
        state.regaC &= ~state.regK;
        state.regaZ = state.regm & state.rege;
        state.regaZ = state.regu ^ state.regaZ;
        state.regz = state.rege ^ state.regm;
        // regm & ~regbi XORed with regbi equals regbi | regm, because the two terms share no set
        // bit. That value is then widened by regK.
        state.regH = state.regm & ~state.regbi;
        state.regH = state.regbi ^ state.regH;
        state.regH |= state.regK;
        // regb reads regas before regas is replaced by regm & ~regbQ. regr reads regas before
        // regas is ORed with regK.
        state.regb = state.regm & state.rege;
        state.regb = state.regas ^ state.regb;
        state.regas = state.regm & ~state.regbQ;
        state.regas = state.regbi ^ state.regas;
        state.regr = state.regas | state.regK;
        state.regr = state.regz ^ state.regr;
        state.regas |= state.regK;
        state.regas = state.regb ^ state.regas;
        state.regas |= state.regC;
        state.regb = state.regm & ~state.regu;
        state.regb = state.regaU ^ state.regb;
        state.regH = state.regb ^ state.regH;
        state.regba = state.regm & state.regba;
        state.regba |= state.regK;
        state.regb = state.regm & ~state.rege;
        state.regb = state.regbQ ^ state.regb;
        state.regba = state.regb ^ state.regba;
        state.regas = state.regba ^ state.regas;
        state.regbz = state.regm & ~state.regbz;
        state.regbz = state.regaX ^ state.regbz;
        state.regaC = state.regbz ^ state.regaC;
        // regbz is built from regm & ~regbQ before regbQ itself is replaced by regm & regbQ, so
        // the two statements keep this order.
        state.regbz = state.regm & ~state.regbQ;
        state.regbz &= ~state.regK;
        state.regbz = state.regaZ ^ state.regbz;
        state.regbz &= ~state.regC;
        state.regbz = state.regr ^ state.regbz;
        state.regbQ = state.regm & state.regbQ;
        state.regbQ = state.regbi ^ state.regbQ;
        state.regaz = state.regbQ ^ state.regaz;
        state.regaz |= state.regC;
        state.regaz = state.regH ^ state.regaz;
        // regH combines regag, regaz and regas and then updates regal. The block that follows uses
        // the new regal together with regF, regN, regad and regV.
        state.regH = state.regag & ~state.regaz;
        state.regH = state.regas ^ state.regH;
        state.regal = state.regH ^ state.regal;
        state.regH = state.regF & ~state.regal;
        state.regbi = state.regN & ~state.regH;
        state.regr = state.regH ^ state.regN;
        state.regr &= ~state.regad;
        state.regaZ = state.regN & state.regH;
        state.regaZ &= ~state.regad;
        state.regaZ = state.regH ^ state.regaZ;
        // regF & ~regH equals regF & regal, since regH holds regF & ~regal. regba = regaX ^ (regN
        // & ~regaX) then equals regaX | regN.
        state.regaX = state.regF & ~state.regH;
        state.regba = state.regN & ~state.regaX;
        state.regba = state.regaX ^ state.regba;
        state.regaX = state.regN & ~state.regaX;
        state.regaX = state.regad | state.regaX;
        state.regb = state.regN & ~state.regH;
        // regaU = regal ^ regF goes through several masking steps and ends in regW, which is
        // finally masked by regV.
        state.regaU = state.regal ^ state.regF;
        state.regz = state.regN & state.regaU;
        state.regz = state.regH ^ state.regz;
        state.regbM = state.regN & state.regaU;
        state.regap = state.regaU ^ state.regN;
        state.regap &= ~state.regad;
        state.regbi = state.regaU ^ state.regbi;
        state.regaX = state.regbi ^ state.regaX;
        state.regaU = state.regN & ~state.regaU;
        state.regaU = state.regH ^ state.regaU;
        state.regW = state.regaU ^ state.regW;
        state.regW = state.regV & ~state.regW;
        // regaU is rebuilt from regal & regF & regN XORed with regF and ORed with regad. regH is
        // reset to regN & ~regal only after the previous regH has been read.
        state.regaU = state.regal & state.regF;
        state.regaU = state.regN & state.regaU;
        state.regaU = state.regF ^ state.regaU;
        state.regaU = state.regad | state.regaU;
        state.regH = state.regN & ~state.regal;
        state.regaU = state.regH ^ state.regaU;
        // regm is updated here after serving as a mask earlier in the round, so products taken
        // from regm above and below this line differ.
        state.regbu = state.regal & ~state.regbu;
        state.regbu = state.regam ^ state.regbu;
        state.regm = state.regbu ^ state.regm;
        // regE is updated here. It has been read since the first block, and every later read, such
        // as the products with regai, sees the new value.
        state.regci &= ~state.regal;
        state.regci = state.regaI ^ state.regci;
        state.regE = state.regci ^ state.regE;
        state.regci = state.regal | state.regF;
        state.regbo = state.regci ^ state.regbo;
        state.regbu = state.regad & ~state.regbo;
        state.regbu = state.regba ^ state.regbu;
        state.regbu = state.regV & ~state.regbu;
        state.regbo = state.regad | state.regbo;
        state.regam = state.regad & ~state.regci;
        state.regam = state.regbi ^ state.regam;
        state.regam &= state.regV;
        state.regbi = state.regN & state.regal;
        state.regbh = state.regal & ~state.regbh;
        state.regbh = state.regaI ^ state.regbh;
        // After regA absorbs regbh, regcg = regI & ~regA gives regbk = regA | regcg, which equals
        // regA | regI. regaO is then set to that same value directly.
        state.regA ^= state.regbh;
        state.regbh = state.regY & state.regA;
        state.regaI = state.regI ^ state.regA;
        state.regH = state.regI & state.regA;
        state.regcg = state.regI & ~state.regA;
        state.regbk = state.regA | state.regcg;
        state.regce = state.regA & ~state.regI;
        state.regaO = state.regA | state.regI;
        state.regaq = state.regN & ~state.regal;
        state.regaq = state.regal ^ state.regaq;
        state.regbm = state.regaq & ~state.regad;
        // regcc keeps only the bits it shares with regal, takes regs by XOR and is folded into
        // regO.
        state.regcc = state.regal & state.regcc;
        state.regcc = state.regs ^ state.regcc;
        state.regO = state.regcc ^ state.regO;
        state.regbt ^= state.regal;
        state.regaN = state.regbt ^ state.regaN;
        state.regap = state.regbt ^ state.regap;
        state.regap &= state.regV;
        state.regap = state.regaN ^ state.regap;
        // regaN = regal & ~regF feeds regbM, regbv and regbi. Later, regF | regaN equals regF |
        // regal, because regaN has not been reassigned in between.
        state.regaN = state.regal & ~state.regF;
        state.regbM = state.regaN ^ state.regbM;
        state.regr = state.regbM ^ state.regr;
        state.regW = state.regr ^ state.regW;
        state.regbv = state.regaN ^ state.regbv;
        state.regbv &= ~state.regad;
        state.regbv = state.regz ^ state.regbv;
        state.regbv &= state.regV;
        state.regbv = state.regaZ ^ state.regbv;
        // Once regbv is ORed with regaL and combined with regbi, it updates regi. regbv is then
        // recomputed from regN and regaN for the regbu chain.
        state.regbv |= state.regaL;
        state.regbi = state.regaN ^ state.regbi;
        state.regbi = state.regV & ~state.regbi;
        state.regbi = state.regaX ^ state.regbi;
        state.regbv = state.regbi ^ state.regbv;
        state.regi = state.regbv ^ state.regi;
        state.regbv = state.regN & state.regaN;
        state.regbv = state.regaN ^ state.regbv;
        state.regbv &= ~state.regad;
        state.regbv = state.regci ^ state.regbv;
        state.regbu = state.regbv ^ state.regbu;
        state.regbu &= ~state.regaL;
        state.regbu = state.regW ^ state.regbu;
        state.regbu = state.regbu ^ state.regag;
        state.regb = state.regaN ^ state.regb;
        state.regbm = state.regb ^ state.regbm;
        state.regam = state.regbm ^ state.regam;
        state.regaN = state.regF | state.regaN;
        state.regbm = state.regaN ^ state.regN;
        state.regbm &= ~state.regad;
        state.regbm = state.regaq ^ state.regbm;
        state.regbm = state.regV & ~state.regbm;
        state.regbm = state.regaU ^ state.regbm;
        state.regbm |= state.regaL;
        state.regbm = state.regap ^ state.regbm;
        // After regai absorbs regbm, (regE | regai) ^ regai equals regE & ~regai. regai & ~regE is
        // taken three times into regap, regaq and regW.
        state.regai = state.regbm ^ state.regai;
        state.regbm = state.regE | state.regai;
        state.regbm = state.regai ^ state.regbm;
        state.regap = state.regai & ~state.regE;
        state.regaU = state.regai & ~state.regbs;
        state.regaq = state.regai & ~state.regE;
        state.regb = state.regE | state.regai;
        state.regW = state.regai & ~state.regE;
        state.regaN = state.regN & state.regaN;
        state.regaN = state.regci ^ state.regaN;
        state.regbo = state.regaN ^ state.regbo;
        state.regbo &= state.regV;
        state.regaN = state.regad | state.regaN;
        state.regaN = state.regba ^ state.regaN;
        state.regbo = state.regaN ^ state.regbo;
        state.regbo &= ~state.regaL;
        state.regbo = state.regam ^ state.regbo;
        state.regk = state.regbo ^ state.regk;
        // regab is updated, and the products that follow combine it with regD, regT, regbg, regbP
        // and regaA, mostly cleared by regL and masked by regaj.
        state.regaz &= ~state.regag;
        state.regaz = state.regas ^ state.regaz;
        state.regab = state.regaz ^ state.regab;
        state.regaz = state.regD ^ state.regab;
        state.regaz &= ~state.regL;
        state.regas = state.regab & state.regbg;
        state.regas &= ~state.regL;
        state.regbo = state.regab & state.regbP;
        state.regbo = state.regaA ^ state.regbo;
        state.regbo &= ~state.regL;
        state.regam = state.regab & state.regaA;
        state.regam = state.regaA ^ state.regam;
        state.regaN = state.regab & ~state.regD;
        state.regaN &= state.regL;
        state.regba = state.regab & ~state.regT;
        state.regbj = state.regba ^ state.regbj;
        state.regbj = state.regaj & state.regbj;
        state.regba = state.regab & ~state.regT;
        state.regba = state.regaQ ^ state.regba;
        state.regbo = state.regba ^ state.regbo;
        state.regbj = state.regbo ^ state.regbj;
        state.regbj |= state.regh;
        state.regbo = state.regaR ^ state.regab;
        state.regbo ^= state.regL;
        // regab & ~regD XORed with regD equals regD | regab. regci reads the masked copy before
        // regba is widened with regL.
        state.regba = state.regab & ~state.regD;
        state.regba = state.regD ^ state.regba;
        state.regci = state.regba & ~state.regL;
        state.regci = state.regaA ^ state.regci;
        state.regba = state.regL | state.regba;
        state.regba = state.regab ^ state.regba;
        state.regba = state.regaj & state.regba;
        state.regba = state.regci ^ state.regba;
        state.regbj = state.regba ^ state.regbj;
        // regc absorbs regbj. regc ^ (regc & ~regbT) leaves regc & regbT in regbv, which is later
        // cleared where regbF is set.
        state.regc = state.regbj ^ state.regc;
        state.regbj = state.regc & ~state.regbT;
        state.regba = state.regc & ~state.regbT;
        state.regci = state.regcg & state.regc;
        state.regci = state.regk | state.regci;
        state.regbv = state.regc & ~state.regbT;
        state.regbv = state.regc ^ state.regbv;
        state.regbi = state.regaI & ~state.regc;
        state.regaX = state.regc & ~state.regce;
        state.regaX &= ~state.regk;
        state.regaZ = state.regab & ~state.regD;
        state.regaZ = state.regbg ^ state.regaZ;
        state.regav = state.regaZ ^ state.regav;
        state.regav = state.regaj & state.regav;
        state.regaZ = state.regab & state.regbg;
        state.regaZ = state.regaA ^ state.regaZ;
        state.regz = state.regab & state.regT;
        state.regaN = state.regz ^ state.regaN;
        state.regaN = state.regaj & state.regaN;
        state.regaN = state.regas ^ state.regaN;
        state.regaN |= state.regh;
        state.regz = state.regL | state.regz;
        state.regz = state.regam ^ state.regz;
        state.regav = state.regz ^ state.regav;
        state.regaR = state.regab & state.regaR;
        state.regaR = state.regD ^ state.regaR;
        state.regar = state.regaR ^ state.regar;
        state.regar = state.regaj & ~state.regar;
        state.regbP ^= state.regab;
        state.regaR = state.regab & ~state.regbg;
        state.regaR = state.regbN ^ state.regaR;
        state.regaR = state.regL & ~state.regaR;
        state.regaR = state.regaZ ^ state.regaR;
        state.regaJ = state.regaR ^ state.regaJ;
        state.regaN = state.regaJ ^ state.regaN;
        // rege is updated. With regbN = rege & ~regA, rege & ~regbN equals rege & regA, which is
        // held in regz.
        state.rege = state.regaN ^ state.rege;
        state.regaN = state.regm & state.rege;
        state.regaJ = state.rege & state.regA;
        state.regaR = state.regY & state.regaJ;
        state.regbh = state.regaJ ^ state.regbh;
        state.regbN = state.rege & ~state.regA;
        state.regz = state.rege & ~state.regbN;
        state.regam = state.regY & ~state.regz;
        state.regas = state.regY & ~state.regbN;
        // regY & regbN is copied into regr, regbM, regbt and regcc, because each is then combined
        // with a different value. regbN is overwritten only after the last of these reads.
        state.regr = state.regY & state.regbN;
        state.regbM = state.regY & state.regbN;
        state.regbt = state.regY & state.regbN;
        state.regbt = state.regA ^ state.regbt;
        state.regaR = state.regbN ^ state.regaR;
        state.regcc = state.regY & state.regbN;
        state.regbN = state.regY & ~state.regbN;
        state.regbN = state.regA ^ state.regbN;
        state.regs = state.regY & ~state.rege;
        state.regs = state.rege ^ state.regs;
        state.regbK = state.regA ^ state.rege;
        state.regas = state.regbK ^ state.regas;
        state.regbq = state.regY & ~state.regbK;
        state.regbq = state.regaJ ^ state.regbq;
        state.regaJ = state.regY & state.regbK;
        state.regaJ = state.regz ^ state.regaJ;
        state.regz = state.regA | state.rege;
        state.regcc = state.regz ^ state.regcc;
        state.regam = state.regz ^ state.regam;
        state.regbL = state.regY & ~state.rege;
        state.regbL = state.regbK ^ state.regbL;
        state.regaB = state.regY & ~state.rege;
        state.regaB = state.regz ^ state.regaB;
        // regz = regA & ~rege, so regz | rege equals regA | rege. regY & regbH is taken twice, for
        // regby and regbB.
        state.regz = state.regA & ~state.rege;
        state.regbR = state.regY & state.regz;
        state.regbM = state.regz ^ state.regbM;
        state.regbH = state.regz | state.rege;
        state.regby = state.regY & state.regbH;
        state.regby = state.regbK ^ state.regby;
        state.regbB = state.regY & state.regbH;
        state.regbB = state.regA ^ state.regbB;
        state.regbY = state.regab & ~state.regaQ;
        state.regbY = state.regaA ^ state.regbY;
        state.regbY = state.regL | state.regbY;
        state.regbY = state.regaZ ^ state.regbY;
        state.regar = state.regbY ^ state.regar;
        state.regar &= ~state.regh;
        state.regar = state.regav ^ state.regar;
        // After regq absorbs regar, regar = regG ^ (regq & ~regG) equals regq | regG. regav, regbY
        // and regaZ keep the other splits of regq against regG.
        state.regq = state.regar ^ state.regq;
        state.regar = state.regq & ~state.regG;
        state.regar = state.regG ^ state.regar;
        state.regav = state.regq & ~state.regG;
        state.regbY = state.regG ^ state.regq;
        state.regaZ = state.regq & state.regG;
        state.regaQ = state.regab & ~state.regaQ;
        state.regaQ = state.regbg ^ state.regaQ;
        state.regaz = state.regaQ ^ state.regaz;
        state.regaQ = state.regaj & ~state.regaz;
        state.regaQ = state.regbo ^ state.regaQ;
        state.regaz = state.regaj & state.regaz;
        state.regbo = state.regT ^ state.regab;
        state.regbo &= ~state.regL;
        state.regbo = state.regbP ^ state.regbo;
        state.regaz = state.regbo ^ state.regaz;
        state.regaz &= ~state.regh;
        state.regaz = state.regaQ ^ state.regaz;
        // regw is updated, and regaz = regai | regw. regaz & ~regai equals regw & ~regai, which
        // seeds regaQ before regaQ is ORed with regE.
        state.regw = state.regaz ^ state.regw;
        state.regaz = state.regai | state.regw;
        state.regW = state.regaz ^ state.regW;
        state.regaQ = state.regaz & ~state.regai;
        state.regaQ = state.regE | state.regaQ;
        state.regbo = state.regw & state.regai;
        state.regbP = state.regE | state.regbo;
        state.regbP = state.regaz ^ state.regbP;
        state.regbg = state.regE | state.regbo;
        state.regaA = state.regai & ~state.regbo;
        state.regbC = state.regaA ^ state.regE;
        state.regaq = state.regw ^ state.regaq;
        state.regaE = state.regw ^ state.regai;
        state.regaD = state.regE | state.regaE;
        state.regaD = state.regbo ^ state.regaD;
        state.regaY = state.regaE & ~state.regE;
        state.regaY = state.regaz ^ state.regaY;
        state.regaz = state.regw & ~state.regai;
        state.regbg = state.regaz ^ state.regbg;
        // regaz & ~regE is taken three times: into regae, into regbp and finally in place, before
        // regaz is XORed with regaE.
        state.regae = state.regaz & ~state.regE;
        state.regae = state.regai ^ state.regae;
        state.regbp = state.regaz & ~state.regE;
        state.regaz &= ~state.regE;
        state.regaz = state.regaE ^ state.regaz;
        // regaK and regaC are chained into regX. Several of the values that follow are ORed with
        // regX and masked by regbE.
        state.regaK = state.regbQ ^ state.regaK;
        state.regaK = state.regC | state.regaK;
        state.regaK = state.regaC ^ state.regaK;
        state.regaC = state.regag & ~state.regaK;
        state.regaC = state.regbz ^ state.regaC;
        state.regX = state.regaC ^ state.regX;
        state.regbI = state.regX | state.regbI;
        state.regbI = state.regaV ^ state.regbI;
        state.regbI |= state.regbE;
        state.regau = state.regX | state.regau;
        state.regau = state.regbx ^ state.regau;
        state.regbU = state.regX | state.regbU;
        state.regbU = state.regao ^ state.regbU;
        state.regbU &= ~state.regbE;
        state.regbO = state.regbO & ~state.regX;
        state.regbO = state.regaW ^ state.regbO;
        state.regaw = state.regX | state.regaw;
        state.regaw = state.regbc ^ state.regaw;
        state.regaw |= state.regbE;
        state.regaw = state.regbO ^ state.regaw;
        // rego is updated here after serving as a mask in earlier parts of the round. regaw is
        // then rebuilt as rego | regE.
        state.rego = state.regaw ^ state.rego;
        state.regaw = state.rego | state.regE;
        state.regbO = state.regb & ~state.rego;
        state.regbZ = state.regX | state.regbZ;
        state.regbZ = state.regch ^ state.regbZ;
        state.regbI = state.regbZ ^ state.regbI;
        // rega is updated from regbI. regac & ~rega is then taken into several registers and regac
        // & rega into two more, so each gets its own copy of the split.
        state.rega = state.regbI ^ state.rega;
        state.regbI = state.regG & ~state.rega;
        state.regbI = state.regi & ~state.regbI;
        state.regbZ = state.regac & ~state.rega;
        state.regch = state.regac & ~state.rega;
        state.regbc = state.regac & state.rega;
        state.regaW = state.regac & state.rega;
        state.regaW = state.regE & ~state.regaW;
        state.regao = state.regac & ~state.rega;
        state.regav = state.rega & state.regav;
        state.regbY &= ~state.rega;
        state.regbx = state.regac & ~state.rega;
        state.regbx &= state.regE;
        state.regaV = state.regac & ~state.rega;
        // regn chain ends in regK. regbV is masked by regX and folded into regbU, which then
        // updates regbb.
        state.regn &= ~state.regX;
        state.regn = state.regbX ^ state.regn;
        state.regn |= state.regbE;
        state.regn = state.regau ^ state.regn;
        state.regK = state.regn ^ state.regK;
        state.regbV = state.regbV & ~state.regX;
        state.regbV = state.regbw ^ state.regbV;
        state.regbU = state.regbV ^ state.regbU;
        // regbb is updated and used as the main mask in this block together with regce, regI, regc
        // and regk. Its earlier read in the first block saw the previous value.
        state.regbb ^= state.regbU;
        state.regbU = state.regbb & state.regce;
        state.regbU &= ~state.regc;
        state.regbV = state.regce ^ state.regbb;
        state.regbV = state.regc | state.regbV;
        state.regbw = state.regbb & state.regI;
        state.regbw = state.regH ^ state.regbw;
        state.regH = state.regbw & ~state.regc;
        state.regn = state.regbb & state.regbk;
        state.regn = state.regc | state.regn;
        state.regau = state.regbb & ~state.regaO;
        state.regau = state.regaI ^ state.regau;
        state.regbi = state.regau ^ state.regbi;
        state.regbi &= ~state.regk;
        state.regbi = state.regbU ^ state.regbi;
        state.regbU = state.regbb & ~state.regI;
        state.regbU = state.regaI ^ state.regbU;
        state.regn = state.regbU ^ state.regn;
        // regI ^ (regbb & regI) equals regI & ~regbb. For example, regI 1 and regbb 1 gives 0, and
        // regI 1 and regbb 0 gives 1.
        state.regbU = state.regbb & state.regI;
        state.regbU = state.regI ^ state.regbU;
        state.regbU = state.regc | state.regbU;
        state.regcg = state.regbb & state.regcg;
        state.regbV = state.regcg ^ state.regbV;
        state.regbV |= state.regk;
        state.regcg = state.regbb & state.regI;
        state.regcg = state.regce ^ state.regcg;
        state.regcg &= ~state.regc;
        state.regcg = state.regbw ^ state.regcg;
        state.regcg &= ~state.regk;
        state.regcg = state.regn ^ state.regcg;
        // regn = (regc | regbb) & regk is formed after the earlier regn has been folded into
        // regcg. The earlier regn therefore survives only inside regcg.
        state.regn = state.regc | state.regbb;
        state.regn = state.regk & state.regn;
        state.regbw = state.regbb & ~state.regaI;
        state.regbw = state.regI ^ state.regbw;
        state.regbX = state.regc | state.regbw;
        state.regaC = state.regbb & ~state.regI;
        state.regaC = state.regc | state.regaC;
        state.regaC = state.regbw ^ state.regaC;
        // regaO, still equal to regA | regI, is narrowed by regbb and mixed with regce. It is then
        // reused as (regbb & ~regce) ^ regI with the bits of regc cleared.
        state.regaO = state.regbb & ~state.regaO;
        state.regaO = state.regce ^ state.regaO;
        state.regbw = state.regbb & state.regce;
        state.regbw = state.regA ^ state.regbw;
        state.regbw = state.regc | state.regbw;
        state.regbw = state.regau ^ state.regbw;
        state.regaX = state.regbw ^ state.regaX;
        state.regbw = state.regbb & ~state.regA;
        state.regbw = state.regaI ^ state.regbw;
        state.regbU = state.regbw ^ state.regbU;
        state.regn = state.regbU ^ state.regn;
        state.regbU = state.regk | state.regbU;
        state.regbU = state.regaC ^ state.regbU;
        state.regH = state.regbw ^ state.regH;
        state.regH |= state.regk;
        state.regH = state.regaO ^ state.regH;
        state.regaO = state.regbb & ~state.regce;
        state.regaO = state.regI ^ state.regaO;
        state.regaO = state.regaO & ~state.regc;
        state.regbV = state.regaO ^ state.regbV;
        state.regbk = state.regbb & state.regbk;
        state.regbk = state.regce ^ state.regbk;
        state.regbX = state.regbk ^ state.regbX;
        state.regci = state.regbX ^ state.regci;
        // regag is combined with regaK and regbz and folded into regJ. regJ drives the masks in
        // the rest of the round.
        state.regag = state.regaK & ~state.regag;
        state.regag = state.regbz ^ state.regag;
        state.regJ = state.regag ^ state.regJ;
        state.regcf |= state.regJ;
        state.regcf = state.regbD ^ state.regcf;
        state.regcf &= state.regR;
        state.regan &= ~state.regJ;
        state.regan = state.regbe ^ state.regan;
        state.regax = state.regJ | state.regax;
        state.regax = state.regaT ^ state.regax;
        // regaT = regt & ~regJ, so regt & ~regaT equals regt & regJ. regbD, regag and regbe each
        // take a different widening of that value.
        state.regaT = state.regt & ~state.regJ;
        state.regbe = state.regt & ~state.regaT;
        state.regbD = state.regd | state.regbe;
        state.regag = state.regB | state.regbe;
        state.regbe = state.regB | state.regbe;
        state.regbe = state.regaf & state.regbe;
        state.regbz = state.regaT & ~state.regB;
        state.regbz = state.regaT ^ state.regbz;
        state.regbz = state.regaf & state.regbz;
        state.regcb &= ~state.regJ;
        state.regcb = state.regbW ^ state.regcb;
        state.regcf = state.regcb ^ state.regcf;
        // regg is updated here after serving as a mask in earlier chains. regcf then equals regg &
        // ~regbs before being masked by regai.
        state.regg = state.regcf ^ state.regg;
        state.regcf = state.regg | state.regbs;
        state.regcf = state.regbs ^ state.regcf;
        state.regcb = state.regcf & state.regai;
        state.regcf &= state.regai;
        state.regbW = state.regai & ~state.regg;
        state.regbW = state.regaa & ~state.regbW;
        state.regaK = state.regg | state.regbs;
        state.regbX = state.regaK & ~state.regai;
        state.regaK = state.regai | state.regaK;
        state.regbk = state.regJ ^ state.regB;
        state.regbk = state.regaf & state.regbk;
        state.regce = state.regJ & ~state.regB;
        state.regce = state.regt ^ state.regce;
        state.regce = state.regaf & ~state.regce;
        state.regce = state.regt ^ state.regce;
        state.regce = state.regd | state.regce;
        state.regce = state.regbz ^ state.regce;
        state.regce &= ~state.regl;
        state.regbA = state.regJ | state.regbA;
        state.regbA = state.regah ^ state.regbA;
        state.regbA = state.regR & ~state.regbA;
        state.regbA = state.regan ^ state.regbA;
        // regbF is updated from regbA. regbV, regaX, regbi, regH and regbv are then masked or ORed
        // with regbF before updating regN, regT, regbE and regH.
        state.regbF = state.regbA ^ state.regbF;
        state.regbV &= ~state.regbF;
        state.regbV = state.regn ^ state.regbV;
        state.regN = state.regbV ^ state.regN;
        state.regaX &= ~state.regbF;
        state.regaX = state.regci ^ state.regaX;
        state.regT = state.regaX ^ state.regT;
        state.regaX = state.regc & ~state.regbF;
        state.regbi = state.regbF | state.regbi;
        state.regbi = state.regcg ^ state.regbi;
        state.regbE = state.regbi ^ state.regbE;
        state.regH = state.regbF | state.regH;
        state.regH = state.regbU ^ state.regH;
        state.regH = state.regH ^ state.regR;
        state.regbv &= ~state.regbF;
        state.regay = state.regJ | state.regay;
        state.regay = state.regbd ^ state.regay;
        state.regay = state.regay & state.regR;
        // regbd = regJ ^ regt is folded into regcd, and regbU takes regcd ^ regaf before regcd is
        // widened with regaf.
        state.regbd = state.regJ ^ state.regt;
        state.regcd = state.regbd ^ state.regcd;
        state.regbU = state.regcd ^ state.regaf;
        state.regcd = state.regaf | state.regcd;
        state.regbi = state.regJ & ~state.regt;
        state.regcg = state.regbi ^ state.regB;
        state.regcg = state.regcg ^ state.regaf;
        state.regaP = state.regbi ^ state.regaP;
        state.regbe = state.regaP ^ state.regbe;
        state.regbe &= ~state.regd;
        state.regci = state.regbi & ~state.regB;
        state.regbV = state.regbi & ~state.regB;
        state.regbV = state.regaT ^ state.regbV;
        state.regag = state.regbi ^ state.regag;
        state.regn = state.regaf & ~state.regag;
        state.regn = state.regbV ^ state.regn;
        state.regbe = state.regn ^ state.regbe;
        state.regag &= state.regaf;
        // regJ & ~regB is computed twice because regn is reassigned in between. The final
        // statements end with regbA = (regB | regJ) ^ regaT, widened with regaf.
        state.regn = state.regJ & ~state.regB;
        state.regn = state.regaT ^ state.regn;
        state.regbk = state.regn ^ state.regbk;
        state.regbk &= ~state.regd;
        state.regn = state.regJ & ~state.regB;
        state.regn = state.regaf & ~state.regn;
        state.regbV = state.regB | state.regJ;
        state.regbV = state.regaT ^ state.regbV;
        state.regbA = state.regbV | state.regaf;
    }
}
