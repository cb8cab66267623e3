package c.k;

public class c_2 {}
