package o;

// Stand-in for appcompat's internal MenuBuilder (a menu being shown).
public class MenuBuilder {
}
