/*
 * Base class for vertex property types such as EngineProperty and ExecutorProperty.
 */
package myscala.wfw

class VertexProperty
{
}
