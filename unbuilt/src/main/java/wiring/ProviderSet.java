/*
 * Builds seventeen ProviderSlot objects over one ComponentModule during construction and keeps
 * them in final fields providerA through providerQ. Each slot gets the same module and a distinct
 * integer, from 0 for providerA up to 16 for providerQ in alphabetical field order.
 */
package wiring;

public final class ProviderSet implements m7.e_2, p7.a_2 {
    public final ProviderSlot providerA;
    public final ProviderSlot providerB;
    public final ProviderSlot providerC;
    public final ProviderSlot providerD;
    public final ProviderSlot providerE;
    public final ProviderSlot providerF;
    public final ProviderSlot providerG;
    public final ProviderSlot providerH;
    public final ProviderSlot providerI;
    public final ProviderSlot providerJ;
    public final ProviderSlot providerK;
    public final ProviderSlot providerL;
    public final ProviderSlot providerM;
    public final ProviderSlot providerN;
    public final ProviderSlot providerO;
    public final ProviderSlot providerP;
    public final ProviderSlot providerQ;

    /**
     * The integer is the only argument that tells the slots apart, so these lines fix which slot
     * each field holds. Changing a number or swapping two lines changes what that field refers to.
     */
    public ProviderSet(ComponentModule componentModule, ScopedProviders scopedProviders) {
        this.providerA = new ProviderSlot(componentModule, 0);
        this.providerB = new ProviderSlot(componentModule, 1);
        this.providerC = new ProviderSlot(componentModule, 2);
        this.providerD = new ProviderSlot(componentModule, 3);
        this.providerE = new ProviderSlot(componentModule, 4);
        this.providerF = new ProviderSlot(componentModule, 5);
        this.providerG = new ProviderSlot(componentModule, 6);
        this.providerH = new ProviderSlot(componentModule, 7);
        this.providerI = new ProviderSlot(componentModule, 8);
        this.providerJ = new ProviderSlot(componentModule, 9);
        this.providerK = new ProviderSlot(componentModule, 10);
        this.providerL = new ProviderSlot(componentModule, 11);
        this.providerM = new ProviderSlot(componentModule, 12);
        this.providerN = new ProviderSlot(componentModule, 13);
        this.providerO = new ProviderSlot(componentModule, 14);
        this.providerP = new ProviderSlot(componentModule, 15);
        this.providerQ = new ProviderSlot(componentModule, 16);
    }
}
