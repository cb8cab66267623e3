package c.h.b.h;

public interface a_2 {}
