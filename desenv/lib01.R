# UDF library that the wfw engine sources on Rserve.

myAdd <- function(a, b) {
  a + b
}
