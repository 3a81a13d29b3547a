package myscala.ast

/**
 * Expression tree node that Const, Sum and Var extend.
 */
abstract class Tree
