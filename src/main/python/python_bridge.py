"""Python side of the py4j bridge: the entry point that PythonConnection casts to
myscala.wfw.PythonBridge (Java port 25333, Python port 25334).

Start it before the wfw engine runs Python fragments:  python3 src/main/python/python_bridge.py
It serves until it gets SIGINT or SIGTERM.
"""
import signal

from py4j.clientserver import ClientServer, JavaParameters, PythonParameters


class PythonBridge(object):

    def __init__(self):
        # one namespace for every call, as long as the bridge lives
        self.namespace = {"loadScript": self.loadScript}
        self.gateway = None

    def loadScript(self, path):
        with open(path) as script:
            exec(compile(script.read(), path, "exec"), self.namespace)

    def eval(self, code):
        try:
            expression = compile(code, "<wfw>", "eval")
        except SyntaxError:
            exec(compile(code, "<wfw>", "exec"), self.namespace)
            return "None"
        return str(eval(expression, self.namespace))

    def loadUDF(self, udfLibraryFileName, code):
        self.loadScript(udfLibraryFileName)
        return self.eval(code)

    def controlCommand(self, cmd):
        if cmd == "shutdown":
            # ends this side's session with the gateway; the server keeps serving the next one
            self.gateway.close(keep_callback_server=True)
            return "shutdown: sessão encerrada pela ponte Python"
        return "comando desconhecido: " + cmd

    class Java:
        implements = ["myscala.wfw.PythonBridge"]


def main():
    signals = {signal.SIGINT, signal.SIGTERM}
    signal.pthread_sigmask(signal.SIG_BLOCK, signals)
    bridge = PythonBridge()
    bridge.gateway = ClientServer(
        java_parameters=JavaParameters(address="127.0.0.1", port=25333),
        python_parameters=PythonParameters(address="127.0.0.1", port=25334),
        python_server_entry_point=bridge)
    print("Ponte Python pronta: Java 25333, Python 25334", flush=True)
    signal.sigwait(signals)
    bridge.gateway.shutdown()


if __name__ == "__main__":
    main()
