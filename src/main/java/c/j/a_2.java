package c.j;

public interface a_2<T> {}
