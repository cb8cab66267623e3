package c.k;

public class d extends c_2 {}
