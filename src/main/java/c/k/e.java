package c.k;

public class e extends d {}
