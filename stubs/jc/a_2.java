package jc;

// Stand-in for the country code picker's internal country entry (CCPCountry).
public class a_2 {
}
