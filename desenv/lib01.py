# UDF library that the wfw engine loads into the Python bridge's namespace.


def myAdd(a, b):
    return a + b
